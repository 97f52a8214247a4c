package com.zalvario.schoolbookslevel_9.api.model.exception;

import java.io.IOException;

/**
 * Thrown by the network layer when the request has no valid token.
 */
public class UnauthorizedException extends IOException {
}
