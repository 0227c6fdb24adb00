package com.ralbevo.basic.common.util;

import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class UtilTestApplication {
}
