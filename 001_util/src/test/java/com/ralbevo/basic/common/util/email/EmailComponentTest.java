package com.ralbevo.basic.common.util.email;

import static org.assertj.core.api.Assertions.assertThat;

import com.icegreen.greenmail.junit5.GreenMailExtension;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetupTest;

import java.io.File;
import java.nio.file.Files;

import javax.mail.internet.MimeMessage;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest(properties = "spring.mail.port=3025")
class EmailComponentTest {

    @RegisterExtension
    static GreenMailExtension smtp = new GreenMailExtension(ServerSetupTest.SMTP);

    @Autowired
    private EmailComponent emailComponent;

    @Test
    void sendsHtmlWithAttachmentAndRefusesAnEmptySubjectOrAMalformedAddress() throws Exception {
        File file = Files.writeString(Files.createTempFile("report", ".txt"), "attached text").toFile();
        assertThat(emailComponent.send("from@example.com", new String[]{"to@example.com"}, "", "<b>hi</b>", file)).isFalse();
        assertThat(emailComponent.send("from@example.com", new String[]{"to@@example.com"}, "Report", "<b>hi</b>", file)).isFalse();
        assertThat(emailComponent.send("from@example.com", new String[]{"to@example.com"}, "Report", "<b>hi</b>", file)).isTrue();

        MimeMessage[] received = smtp.getReceivedMessages();
        assertThat(received).hasSize(1);
        assertThat(received[0].getFrom()[0]).hasToString("from@example.com");
        assertThat(received[0].getAllRecipients()[0]).hasToString("to@example.com");
        assertThat(received[0].getSubject()).isEqualTo("Report");
        assertThat(GreenMailUtil.getWholeMessage(received[0])).contains("text/html", "<b>hi</b>", file.getName(), "attached text");
    }
}
