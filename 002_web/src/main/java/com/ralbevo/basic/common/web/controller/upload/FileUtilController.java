/*
 * Serves two endpoints under web/file. Upload parses a multipart spreadsheet with ExcelReaderUtils
 * into one Map per row, adds optional JSON parameters in an UploadDTO, and passes it to an
 * IUploadService bean looked up by name in the Spring context; the base controller wraps the
 * service result. Download streams a file from the classpath folder downloadTemplate, but only
 * after isWithinTemplateFolder has checked the requested name.
 */
package com.ralbevo.basic.common.web.controller.upload;

import com.ralbevo.basic.common.util.ExcelReaderUtils;
import com.ralbevo.basic.common.util.JacksonUtil;
import com.ralbevo.basic.common.util.exception.Preconditions;
import com.ralbevo.basic.common.web.controller.BaseController;
import com.ralbevo.basic.common.web.dto.UploadDTO;
import com.ralbevo.basic.common.web.service.IUploadService;
import com.ralbevo.basic.common.web.vo.ResponseVO;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Collection;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.util.FileCopyUtils;
import org.springframework.util.ResourceUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RequestMapping("web/file")
@RestController
public class FileUtilController extends BaseController {
    private static final Logger logger = LoggerFactory.getLogger(FileUtilController.class);
    @Autowired
    private ApplicationContext applicationContext;


    /**
     * 通过字节流上传excel文件
     *
     * @param file
     * @return ResponseVO.DATA = Result
     */
    @RequestMapping(value = "upload/{name}", method = RequestMethod.POST)
    public ResponseVO upload(@PathVariable String name, @RequestParam("file") MultipartFile file, @RequestParam(value = "filename",required = false) String filename, @RequestParam(value = "params",required = false) String params) {
        Preconditions.checkArgument(name != null && !name.isEmpty(), "");
        // The path segment is used as a Spring bean name, so if that bean is not an
        // IUploadService, the cast below fails with ClassCastException.
        Object obj = applicationContext.getBean(name);
        Preconditions.checkArgument(obj != null, "" + name);
        IUploadService uploadService = (IUploadService) obj;
        UploadDTO uploadDTO = new UploadDTO();

        InputStream is = null;
        try {
            is = file.getInputStream();
        } catch (IOException io) {
            logger.error("file is error {}", io);
            Preconditions.checkArgument(false, "");
        }

        // Each spreadsheet row becomes one Map; the optional filename goes along with the stream
        // and may be null.
        Collection<Map> maps = ExcelReaderUtils.importExcel(Map.class, is, filename);
        uploadDTO.setDatas(maps);

        if(params != null && !params.isEmpty()){
            try {
                // params must be a JSON object. The file name is put under the key filename,
                // overwriting any client value of that key. A parse failure is only logged, and
                // the DTO is left without params.
                Map map = JacksonUtil.nonDefaultMapper().fromJson(params, Map.class);
                map.put("filename",filename);
                uploadDTO.setParams(map);
            } catch (Exception ex) {
                logger.error("",ex );
            }
        }
        return getFromData(uploadService.upload(uploadDTO));
    }

    @RequestMapping(value = "download/{name}",method = RequestMethod.GET)
    public void downloadFile(HttpServletResponse response,@PathVariable String name) throws IOException {
        String suffix = "";
        if(name.indexOf(".") <= 0){
            name += suffix;
        }
        Preconditions.checkArgument(isWithinTemplateFolder(name), "");
        URL url = ResourceUtils.getURL("classpath:downloadTemplate/" + name);

        InputStream is = url.openStream();
        String mimeType = "application/octet-stream";
        response.setContentType(mimeType);
        response.setHeader( "Content-Disposition", "inline; filename=\"" + name + "\"" );
        InputStream inputStream = new BufferedInputStream(is);

        // FileCopyUtils.copy closes both the input stream and the response output stream when it
        // finishes.
        FileCopyUtils.copy(inputStream, response.getOutputStream());
    }

    /**
     * Rejects null and names holding a NUL character. After cleanPath folds . and .. segments, it
     * also rejects a name that is .., starts with ../ or starts with /. For example, a/../../x.xls
     * cleans to ../x.xls and is refused, while a/../x.xls becomes x.xls and passes.
     */
    private static boolean isWithinTemplateFolder(String name) {
        if (name == null || name.indexOf('\0') >= 0) {
            return false;
        }
        String path = StringUtils.cleanPath(name);
        return !path.equals("..") && !path.startsWith("../") && !path.startsWith("/");
    }

}
