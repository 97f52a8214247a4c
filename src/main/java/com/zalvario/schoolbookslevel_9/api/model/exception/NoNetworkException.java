package com.zalvario.schoolbookslevel_9.api.model.exception;

import java.io.IOException;

/**
 * Thrown by the network layer when the phone has no connection.
 */
public class NoNetworkException extends IOException {
}
