/*
 * Holds, in final fields, an ad request spec with its callback, options and a boxed request number
 * that may be null.
 */
package app.core;

public final class RequestConfig extends RequestBase {
    public final RequestSpec requestSpec;
    public final AdCallback adCallback;
    public final RequestOptions requestOptions;
    public final Integer requestNumber;

    public RequestConfig(RequestSpec requestSpec, AdCallback adCallback, RequestOptions requestOptions, Integer requestNumber) {
        this.requestSpec = requestSpec;
        this.adCallback = adCallback;
        this.requestOptions = requestOptions;
        this.requestNumber = requestNumber;
    }
}
