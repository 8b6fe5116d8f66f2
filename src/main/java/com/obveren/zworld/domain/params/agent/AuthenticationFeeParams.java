/*
 * Holds a single moduleId string, with a plain getter and setter.
 */
package com.obveren.zworld.domain.params.agent;

public class AuthenticationFeeParams {
    private String moduleId;

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }
}
