/*
 * Request body naming a file and its type, sent as file_name and file_type; S3GenerationResponce
 * carries the reply as a single string.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class S3GenerationModel {

    @SerializedName("file_name")
    private String fileName;

    @SerializedName("file_type")
    private String fileType;

    public S3GenerationModel(String fileName, String fileType) {
        this.fileName = fileName;
        this.fileType = fileType;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileType() {
        return fileType;
    }
}
