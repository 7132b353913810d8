// Stand-in for the app's REST server (in-memory, for tests and local runs).
// A failed request: the HTTP status and the app's ErrorResponse texts.
package invoiceserver;

final class ApiError extends RuntimeException {

    final int status;
    final String detail;

    /** message is the short text ("message"), detail the text the app shows ("data"). */
    ApiError(int status, String message, String detail) {
        super(message);
        this.status = status;
        this.detail = detail;
    }

    static ApiError notFound(String what) {
        return new ApiError(404, "Not found", what + " not found");
    }

    static ApiError invalid(String detail) {
        return new ApiError(422, "Invalid data", detail);
    }
}
