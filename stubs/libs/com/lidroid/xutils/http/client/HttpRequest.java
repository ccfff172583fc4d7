// Stand-in for xUtils 2 (com.lidroid.xutils.http.client.HttpRequest): holds the method names.
package com.lidroid.xutils.http.client;

public class HttpRequest {
    /**
     * Only POST; xUtils also has GET, PUT, DELETE and more.
     */
    public enum HttpMethod { POST }
}
