package com.ralbevo.basic.common.util.partdb;

import static org.assertj.core.api.Assertions.assertThat;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.annotation.Import;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Component;
import org.springframework.transaction.support.TransactionSynchronizationManager;

@SpringBootTest
@Import(DbRoutingTest.RouteServiceImpl.class)
class DbRoutingTest {

    @Component("routeServiceImpl")
    public static class RouteServiceImpl {
        @Autowired
        private JdbcTemplate jdbcTemplate;

        private String where() {
            return jdbcTemplate.queryForObject("CALL DATABASE()", String.class)
                    + (TransactionSynchronizationManager.isCurrentTransactionReadOnly() ? " readOnly" : "");
        }

        public String saveRow(String other, DBLable label) {
            return where();
        }

        public String findRow(DBLable label) {
            return where();
        }

        public String findAll() {
            return where();
        }

        public String updateFails(DBLable label) {
            throw new IllegalStateException(where());
        }
    }

    @Autowired
    private RouteServiceImpl service;

    @Test
    void writePrefixAndLabelChooseTheTarget() {
        assertThat(service.saveRow("x", new DBLable().setDbLable(3L))).isEqualToIgnoringCase("w_1");
        assertThat(service.findRow(new DBLable().setDbLable(4L))).isEqualToIgnoringCase("r_0 readOnly");
        assertThat(service.findRow(new DBLable().setDbLable(7L))).isEqualToIgnoringCase("r_1 readOnly");
        assertThat(service.saveRow("x", new DBLable())).isEqualToIgnoringCase("w_0");
        assertThat(service.findAll()).isEqualToIgnoringCase("r_0 readOnly");
        assertThat(DynamicDataSourceHolder.getPartDbLable()).isNull();

        assertThat(assertThrows(IllegalStateException.class, () -> service.updateFails(new DBLable().setDbLable(1L))))
                .hasMessage("W_1");
        assertThat(DynamicDataSourceHolder.getPartDbLable()).isNull();
        assertThat(DynamicDataSourceHolder.getReadWrite()).isNull();
    }
}
