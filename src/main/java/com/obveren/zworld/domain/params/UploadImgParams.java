/*
 * Holds an image as a byte array plus a file name. setFile stores the array reference itself, so
 * later changes to that array show through here.
 */
package com.obveren.zworld.domain.params;

public class UploadImgParams {
    private byte[] file;
    private String filename;

    public byte[] getFile() {
        return file;
    }

    public void setFile(byte[] file) {
        this.file = file;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }
}
