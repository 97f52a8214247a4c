/*
 * Unchecked exception that only carries a message to show.
 */
package com.zalvario.schoolbookslevel_9.api.model.exception;

public class ApiException extends RuntimeException {
    public ApiException(String message) {
        super(message);
    }
}
