/*
 * Holds a single page value as a string, with a plain getter and setter.
 */
package com.obveren.zworld.domain.params;

public class OnlyPageParameterParams {
    private String page;

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }
}
