/*
 * Routes errors through one static callback, which by default prints the stack trace and the
 * category to standard output. That default then throws a RuntimeException carrying only the
 * original message, so while it is installed every ErrorService.error call ends by throwing.
 */
package com.draravel.webbiebase.globalUtils.common.service;

import java.io.PrintStream;

public final class ErrorService {
    private static volatile ErrorCallback _errorCallback = new PrintStreamErrorCallback(System.out);

    private ErrorService() {
    }

    public static void error(Throwable throwable, String category) {
        _errorCallback.error(throwable, category);
    }

    public static class PrintStreamErrorCallback implements ErrorCallback {

        private final PrintStream out;

        /**
         * Creates a new instance.
         *
         * @param out the out
         */
        public PrintStreamErrorCallback(PrintStream out) {
            this.out = out;
        }

        public void error(Throwable throwable, String category) {
            throwable.printStackTrace(out);
            out.println(category);

            throw new RuntimeException(throwable.getMessage());
        }
    }
}
