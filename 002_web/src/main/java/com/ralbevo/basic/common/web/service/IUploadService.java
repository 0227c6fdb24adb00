/*
 * Upload handler contract; its result becomes the endpoint's response data.
 */
package com.ralbevo.basic.common.web.service;

import com.ralbevo.basic.common.web.dto.UploadDTO;

public interface IUploadService {

    Object upload(UploadDTO uploadDTO);
}
