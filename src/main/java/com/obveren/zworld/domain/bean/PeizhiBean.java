/*
 * Holds a configuration entry as two strings, configName and confineUrl, with plain getters and
 * setters.
 */
package com.obveren.zworld.domain.bean;

public class PeizhiBean {
    private String configName;
    private String confineUrl;

    public String getConfigName() {
        return configName;
    }

    public void setConfigName(String configName) {
        this.configName = configName;
    }

    public String getConfineUrl() {
        return confineUrl;
    }

    public void setConfineUrl(String confineUrl) {
        this.confineUrl = confineUrl;
    }
}
