// Stand-in for the ASAT SDK classes (jp.priritor.asat.utils) that the first commit lacks; no registry serves them: builds a request URL from a base
// URL and the query parameters. The SDK's own encoding of the query is not known here, so the
// parameters (already encoded by QueryParameterBuilder) are appended as a plain query string.
package jp.priritor.asat.utils;

public class UrlBuilderCrypto {

    private final String url;
    private final QueryParameterBuilder queryBuilder;

    public UrlBuilderCrypto(String url, QueryParameterBuilder queryBuilder) {
        this.url = url;
        this.queryBuilder = queryBuilder;
    }

    public String build() {
        String query = queryBuilder == null ? "" : queryBuilder.build();
        if (query.isEmpty()) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + query;
    }
}
