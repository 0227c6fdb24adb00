/*
 * Carries the inputs of a FastDFS upload or download request as a mutable bean with no validation.
 * It holds a stream with its file name, the full upload path, the uploader, and the remote file
 * path to download.
 */
package com.ralbevo.basic.common.util.dto;

import java.io.InputStream;

/**
 * FastDfs请求参数
 */
public class FastDfsReqDTO {
    private InputStream inputStream;
    private String filename;
    private String uploadUrl;//文件上传全路径
    private String uploader;//上传人
    private String orgFile;//需要下载的远程文件路径

    /**
     * Defaults to false, so the source file is kept unless a caller sets it.
     */
    private boolean isDelOrgFile = false;//上传成功后是否删除源文件

    public InputStream getInputStream() {
        return inputStream;
    }

    public void setInputStream(InputStream inputStream) {
        this.inputStream = inputStream;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    public String getUploader() {
        return uploader;
    }

    public void setUploader(String uploader) {
        this.uploader = uploader;
    }

    public String getOrgFile() {
        return orgFile;
    }

    public void setOrgFile(String orgFile) {
        this.orgFile = orgFile;
    }

    /**
     * The getter and setter pair names the bean property delOrgFile rather than isDelOrgFile.
     */
    public boolean isDelOrgFile() {
        return isDelOrgFile;
    }

    public void setDelOrgFile(boolean delOrgFile) {
        isDelOrgFile = delOrgFile;
    }
}
