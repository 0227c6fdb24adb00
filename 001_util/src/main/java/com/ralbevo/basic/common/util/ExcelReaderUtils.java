package com.ralbevo.basic.common.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * 读取excel(.xls/.xlsx)：第一个sheet，第一行为列名，其余每行按列名读入T
 */
public class ExcelReaderUtils {

    private static final ObjectMapper mapper = new ObjectMapper();

    /**
     * @param filename 文件名，可为空；格式由内容判断
     */
    public static <T> Collection<T> importExcel(Class<T> clazz, InputStream is, String filename) {
        DataFormatter formatter = new DataFormatter();
        List<T> result = new ArrayList<>();
        try (Workbook workbook = WorkbookFactory.create(is)) {
            Sheet sheet = workbook.getSheetAt(0);
            Row header = sheet.getRow(sheet.getFirstRowNum());
            for (int i = sheet.getFirstRowNum() + 1; header != null && i <= sheet.getLastRowNum(); i++) {
                Row row = sheet.getRow(i);
                if (row == null) {
                    continue;
                }
                Map<String, String> values = new LinkedHashMap<>();
                for (int c = header.getFirstCellNum(); c < header.getLastCellNum(); c++) {
                    values.put(formatter.formatCellValue(header.getCell(c)), formatter.formatCellValue(row.getCell(c)));
                }
                result.add(mapper.convertValue(values, clazz));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return result;
    }
}
