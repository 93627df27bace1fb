/*
 * Holds one record of many coded String fields plus a poor-household id and creation and update
 * timestamps. Only those last three fields carry @JsonProperty names. The class declares no
 * constructor or accessors, so every instance starts from Java's implicit no-argument constructor
 * with every field null.
 */
package com.lorvotor.jzfp.pojo;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;

public class MB_ServiceFund {

    /**
     * Each coded field below is a String with no initializer, so it stays null until something
     * assigns it. None of them carries an annotation, getter or setter.
     */
    private String A11_1;
    private String A12_1;
    private String A13_1;
    private String A13_8;
    private String A13_9;
    private String A14_1;
    private String A15_1;
    private String A21_1;
    private String A22_1;
    private String A24_1;
    private String A24_2;
    private String A24_4;
    private String A24_6;
    private String A26_1;
    private String A26_2;
    private String A26_4;
    private String A26_6;
    private String A27_1;
    private String A27_2;
    private String A27_4;
    private String A27_6;
    private String A28_1;
    private String A29_1;
    private String A29_2;
    private String A29_4;
    private String A29_6;
    private String A2A_1;
    private String A2A_6;
    private String A2B_1;
    private String A2B_6;
    private String A2C_1;
    private String A2D_1;
    private String A2E_1;
    private String A2F_2;
    private String A2F_4;
    private String A2F_6;
    private String A2G_1;
    private String A2H_1;
    private String A41_1;
    private String A42_1;
    private String A42_6;
    private String A43_1;
    private String A43_6;
    private String A44_5;
    private String A51_1;
    private String A51_6;
    private String A52_1;
    private String A52_6;
    private String A61_1;
    private String A61_6;
    private String A62_1;
    private String A72_5;
    private String A73_5;
    private String A74_5;
    private String A81_1;
    private String A81_10;
    private String A81_11;
    private String A82_1;
    private String A82_10;
    private String A82_11;
    private String A83_1;
    private String A84_1;
    private String A85_1;
    private String A85_10;
    private String A85_11;
    private String A91_1;
    private String A92_1;
    private String A93_1;
    private String A94_1;
    private String A95_1;
    private String A97_1;
    private String A98_1;
    private String A99_1;
    private String A9A_1;
    private String AA1_1;
    private String AA2_1;
    private String AA3_5;
    private String AA4_1;
    private String AA5_1;
    private String AA6_5;
    private String AA7_1;
    private String AA8_1;
    private String AA9_6;
    private String AAA_6;
    private String AB1_1;
    private String AB2_1;
    private String AB3_1;
    private String AC1_1;
    private String AC2_1;
    private String AC2_6;
    private String AC3_1;
    private String AC3_6;
    private String AC4_1;
    private String AC4_6;
    private String AC5_1;
    private String AC5_6;
    private String AD1_1;
    private String AE1_1;
    private String AE2_1;
    private String AE3_1;
    private String AE4_1;
    private String AE5_1;
    private String AE6_1;
    private String AE7_1;
    private String AE8_1;
    private String AE9_1;
    private String AF1_1;
    private String AF2_1;
    private String AF3_1;
    private String AF4_1;
    private String AF5_1;
    private String AF6_1;
    private String AG1_1;
    private String AH1_1;
    private String AH2_1;
    private String AH3_1;
    private String AH4_1;
    private String AH5_1;
    private String AH6_1;
    private String AH7_1;
    private String AH8_1;
    private String AH9_1;
    private String AHA_1;
    private String AJ1_1;
    private String AJ2_1;
    private String AJ2_6;

    /**
     * The JSON key is PoorID with a capital ID, unlike the PoorId key on the same-named field in
     * MoveInfo. Jackson matches keys case-sensitively by default, so a payload must use each
     * class's own spelling.
     */
    @JsonProperty("PoorID")
    private String poorId;

    /**
     * Typed as java.util.Date, so Jackson converts the incoming value when reading, for example
     * from a numeric epoch-millisecond timestamp. It writes the value back in whatever date form
     * the mapper is configured for.
     */
    @JsonProperty("CreateTime")
    private Date createTime;

    @JsonProperty("UpdateTime")
    private Date updateTime;
}
