/*
 * Sends an HTML email with at most one file attachment through the injected JavaMailSender. send
 * returns false when the sender, recipient list, subject or content is empty. Otherwise it builds
 * a multipart MimeMessage, returns false if building it fails, and then sends it.
 */
package com.ralbevo.basic.common.util.email;

import java.io.File;

import javax.mail.MessagingException;
import javax.mail.internet.MimeMessage;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mail.javamail.JavaMailSender;
import org.springframework.mail.javamail.MimeMessageHelper;
import org.springframework.stereotype.Component;

@Component
public class EmailComponent {

    private static final Logger logger = LoggerFactory.getLogger(EmailComponent.class);

    @Autowired
    private JavaMailSender mailSender;

    /**
     * @param from        发件人
     * @param to          收件人
     * @param subject     主题
     * @param content     邮件内容，支持html代码
     * @param file        附件，可为空
     * @return
     */
    public boolean send(String from, String[] to, String subject, String content, File file) {

        // A null or empty from, a null or zero-length to array, or an empty subject or content
        // each return false before any message is created.
        if (StringUtils.isEmpty(from)
                || (to == null || to.length == 0)
                || StringUtils.isEmpty(subject)
                || StringUtils.isEmpty(content)) {

            if (logger.isWarnEnabled()) {
                logger.info("{}, \u9359\u509b\u669f\u95bf\u6b12\ue1e4:, from: {}, to: {}, subject: {}, content: {}",
                        from, to, subject, content);
            }
            return false;
        }

        MimeMessage mimeMessage = mailSender.createMimeMessage();
        //create Message
        try {
            // The true flag makes the message multipart, which addAttachment requires.
            MimeMessageHelper helper = new MimeMessageHelper(mimeMessage, true);
            helper.setFrom(from);
            helper.setTo(to);
            helper.setSubject(subject);
            // true marks the content as HTML, so markup in it is rendered.
            helper.setText(content, true);
            if (file != null) {
                // The attachment is shown under the file's own name.
                helper.addAttachment(file.getName(), file);
            }
        } catch (MessagingException e) {
            logger.error("\u7f02\u54c4\u76af\u9359\u6226\ufffd\u4f80\u5056\u6d60\u5241\u7c8d\u6d60\u8dfa\u5bd8\u951b\ufffd" + e.getMessage());
            return false;
        }

        //send email
        mailSender.send(mimeMessage);

        // true only means the send returned; a sending failure surfaces as a runtime exception
        // from the mail sender, not as false.
        return true;
    }
}
