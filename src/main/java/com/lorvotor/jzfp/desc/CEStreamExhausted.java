/*
 * Marks an exhausted stream as an IOException with no message.
 */
package com.lorvotor.jzfp.desc;

import java.io.IOException;

public class CEStreamExhausted extends IOException {

}
