/*
 * Signals malformed input as an IOException that carries a detail message.
 */
package com.lorvotor.jzfp.desc;

import java.io.IOException;

public class CEFormatException extends IOException {

    public CEFormatException(String detailMessage) {
        super(detailMessage);
    }
}
