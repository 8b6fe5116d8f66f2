/*
 * Holds one selectable row. The label and selected flag are set at construction, while the
 * optional id, URL, isDelete marker and company brand or store data are filled in afterwards
 * through setters. Every field is a plain reference with no checks, so anything not set stays
 * null.
 */
package com.obveren.zworld.domain.bean;

import com.obveren.zworld.domain.result.me.GetCompanyInfoResult;

import java.util.List;

/**
 * One row of a choice list: the text shown and whether it is chosen (type), plus the id, picture
 * and extra data that some lists carry along.
 */
public class SelectTypeBean {
    private String typeName;
    /**
     * The selected flag is read through isType and flipped through setType; its starting value
     * comes from the constructor.
     */
    private boolean type;
    private String typeId;
    private String typeUrl;
    /**
     * Kept as a String rather than a boolean, so callers compare its text.
     */
    private String isDelete;
    /**
     * This and companyStoreList stay null unless a setter fills them, since the constructor sets
     * only the label and flag.
     */
    private GetCompanyInfoResult.DataBean.CompanyBrandsBean companyBrandsBean;
    private List<GetCompanyInfoResult.DataBean.ListCompanyStoreInfoBean> companyStoreList;

    /**
     * This is the only constructor, so every row needs a label and a flag up front.
     */
    public SelectTypeBean(String typeName, boolean type) {
        this.typeName = typeName;
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public boolean isType() {
        return type;
    }

    public void setType(boolean type) {
        this.type = type;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeUrl() {
        return typeUrl;
    }

    public void setTypeUrl(String typeUrl) {
        this.typeUrl = typeUrl;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public GetCompanyInfoResult.DataBean.CompanyBrandsBean getCompanyBrandsBean() {
        return companyBrandsBean;
    }

    public void setCompanyBrandsBean(GetCompanyInfoResult.DataBean.CompanyBrandsBean companyBrandsBean) {
        this.companyBrandsBean = companyBrandsBean;
    }

    /**
     * Returns the stored list itself, so edits through it change this row's data.
     */
    public List<GetCompanyInfoResult.DataBean.ListCompanyStoreInfoBean> getCompanyStoreList() {
        return companyStoreList;
    }

    public void setCompanyStoreList(List<GetCompanyInfoResult.DataBean.ListCompanyStoreInfoBean> companyStoreList) {
        this.companyStoreList = companyStoreList;
    }
}
