package com.ralbevo.basic.common.example;

import com.ralbevo.basic.common.web.service.IUploadService;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;

/**
 * The start: hosts the library's web controller with what a caller hands in.
 */
@SpringBootApplication(scanBasePackages = "com.ralbevo.basic.common")
public class ExampleApplication {

    public static void main(String[] args) {
        SpringApplication.run(ExampleApplication.class, args);
    }

    /**
     * Upload bean for the template downloadTemplate/amount.xlsx: counts the rows and sums their amounts.
     */
    @Bean
    public IUploadService amountUpload() {
        return uploadDTO -> {
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("rows", uploadDTO.getDatas().size());
            result.put("total", uploadDTO.getDatas().stream()
                    .map(row -> new BigDecimal(String.valueOf(row.get("amount"))))
                    .reduce(BigDecimal.ZERO, BigDecimal::add));
            result.put("params", uploadDTO.getParams());
            return result;
        };
    }
}
