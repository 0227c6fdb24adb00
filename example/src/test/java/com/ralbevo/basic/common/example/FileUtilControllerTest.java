package com.ralbevo.basic.common.example;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import java.io.ByteArrayOutputStream;
import java.net.URI;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.core.io.ClassPathResource;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.util.StreamUtils;

@SpringBootTest
@AutoConfigureMockMvc
class FileUtilControllerTest {

    @Autowired
    private MockMvc mockMvc;

    @Test
    void uploadHandsRowsAndParamsToTheNamedBean() throws Exception {
        ByteArrayOutputStream xlsx = new ByteArrayOutputStream();
        try (XSSFWorkbook workbook = new XSSFWorkbook()) {
            Sheet sheet = workbook.createSheet();
            Object[][] rows = {{"name", "amount"}, {"alice", 12.5}, {"bob", 30}};
            for (int i = 0; i < rows.length; i++) {
                Row row = sheet.createRow(i);
                row.createCell(0).setCellValue(String.valueOf(rows[i][0]));
                row.createCell(1).setCellValue(String.valueOf(rows[i][1]));
            }
            workbook.write(xlsx);
        }
        mockMvc.perform(multipart("/web/file/upload/amountUpload")
                        .file(new MockMultipartFile("file", xlsx.toByteArray()))
                        .param("filename", "amounts.xlsx")
                        .param("params", "{\"batch\":\"b1\"}"))
                .andExpect(jsonPath("$.code").value(200))
                .andExpect(jsonPath("$.data.rows").value(2))
                .andExpect(jsonPath("$.data.total").value(42.5))
                .andExpect(jsonPath("$.data.params.batch").value("b1"))
                .andExpect(jsonPath("$.data.params.filename").value("amounts.xlsx"));
    }

    @Test
    void downloadStreamsTheTemplateAndRefusesNamesOutsideItsFolder() throws Exception {
        byte[] template = StreamUtils.copyToByteArray(new ClassPathResource("downloadTemplate/amount.xlsx").getInputStream());
        mockMvc.perform(get("/web/file/download/amount.xlsx")).andExpect(content().bytes(template));
        Exception refused = assertThrows(Exception.class,
                () -> mockMvc.perform(get(URI.create("/web/file/download/..%2Fapplication.properties"))));
        assertInstanceOf(IllegalArgumentException.class, refused.getCause());
    }
}
