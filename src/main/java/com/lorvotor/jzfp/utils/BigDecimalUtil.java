package com.lorvotor.jzfp.utils;

import java.math.BigDecimal;

/**
 * BigDecimal处理浮点型工具类
 */

public class BigDecimalUtil {

    public static final int ZERO = 0;
    public static final int SCALE = 2;//以SCALE为保留位数

    /**
     * 比较两个浮点型
     *
     * @param b1 浮点型
     * @param b2 浮点型
     * @return 大于 1，等于 0，小于 -1
     */
    public static int compareTo(BigDecimal b1, BigDecimal b2){
        return b1.compareTo(b2);
    }

    /**
     * 比较两个浮点型
     *
     * @param d1 浮点型
     * @param d2 浮点型
     * @return 大于 1，等于 0，小于 -1
     */
    public static int compareTo(double d1, double d2){
        return compareTo(String.valueOf(d1), String.valueOf(d2));
    }

    /**
     * 比较两个浮点型
     *
     * @param f1 浮点型
     * @param f2 浮点型
     * @return 大于 1，等于 0，小于 -1
     */
    public static int compareTo(float f1, float f2){
        return compareTo(String.valueOf(f1), String.valueOf(f2));
    }

    /**
     * 比较两个浮点字符串
     *
     * @param b1 浮点型
     * @param b2 浮点型
     * @return 大于 1，等于 0，小于 -1
     */
    public static int compareTo(String b1, String b2){
        return compareTo(new BigDecimal(b1), new BigDecimal(b2));
    }


    /**
     * 提供（相对）精确的加法运算。
     *
     * @param numbers 拿来相加的多个数（只要不超过应用的范围）
     *
     * @return 多个参数的和，没有参数时为null
     */
    public static BigDecimal add(int decimal, BigDecimal... numbers) {
        BigDecimal bigDecimal = null;
        if(numbers != null && numbers.length > ZERO){
            bigDecimal = new BigDecimal("0");
            for (BigDecimal abig : numbers){
                bigDecimal = bigDecimal.add(abig);
            }
            bigDecimal = bigDecimal.setScale(decimal, BigDecimal.ROUND_HALF_UP);
        }
        return bigDecimal;
    }

    /**
     * 提供（相对）精确的加法运算。
     *
     * @param numbers 拿来相加的多个数（只要不超过应用的范围）
     *
     * @return 两个参数的和
     */
    public static int add(int... numbers) {
        int sum = ZERO;
        if(numbers != null && numbers.length > ZERO){
            for (int aint : numbers){
                sum += aint;
            }
        }
        return sum;
    }

    /**
     * 提供（相对）精确的加法运算。
     *
     * @param numbers 拿来相加的多个数（只要不超过应用的范围）
     *
     * @return 两个参数的和
     */
    public static double add(int decimal, double... numbers) {
        double bigDecimal = ZERO;
        if(numbers != null && numbers.length > ZERO){
            BigDecimal bigDecimalTemp = new BigDecimal("0");
            for (double adouble : numbers){
                bigDecimalTemp = bigDecimalTemp.add(BigDecimal.valueOf(adouble));
            }
            bigDecimal = bigDecimalTemp.setScale(decimal, BigDecimal.ROUND_HALF_UP).doubleValue();
        }
        return bigDecimal;
    }

    /**
     * 提供（相对）精确的加法运算。
     *
     * @param numbers 拿来相加的多个数（只要不超过应用的范围）
     *
     * @return 两个参数的和
     */
    public static float add(int decimal, float... numbers) {
        float bigDecimal = ZERO;
        if(numbers != null && numbers.length > ZERO){
            BigDecimal bigDecimalTemp = new BigDecimal("0");
            for (float afloat : numbers){
                bigDecimalTemp = bigDecimalTemp.add(new BigDecimal(afloat));
            }
            bigDecimal = bigDecimalTemp.setScale(decimal, BigDecimal.ROUND_HALF_UP).floatValue();
        }
        return bigDecimal;
    }

    /**
     * 提供（相对）精确的加法运算。
     *
     * @param b1 被加数
     * @param b2 加数
     * @param scale 表示表示需要精确到小数点以后几位。
     * @return 两个参数的和
     */
    public static BigDecimal add(BigDecimal b1, BigDecimal b2, int scale) {
        int s;//以scale为保留位数
        if(scale < 0){
            s = SCALE;
        }else {
            s = scale;
        }
        return b1.add(b2).setScale(s, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * 提供（相对）精确的加法运算。
     *
     * @param b1 被加数
     * @param b2 加数
     * @return 两个参数的和
     */
    public static BigDecimal add(BigDecimal b1, BigDecimal b2) {
        return add(b1, b2, SCALE);
    }


    /**
     * 提供（相对）精确的加法运算。
     *
     * @param d1 被加数
     * @param d2 加数
     * @param scale 表示表示需要精确到小数点以后几位。
     * @return 两个参数的和
     */
    public static double add(double d1, double d2, int scale) {
        int s;//以scale为保留位数
        if(scale < 0){
            s = SCALE;
        }else {
            s = scale;
        }
        return add(BigDecimal.valueOf(d1), BigDecimal.valueOf(d2), s).doubleValue();
    }


    /**
     * 提供（相对）精确的加法运算。
     *
     * @param d1 被加数
     * @param d2 加数
     *
     * @return 两个参数的和
     */
    public static double add(double d1, double d2) {
        //保留两位小数
        return add(BigDecimal.valueOf(d1), BigDecimal.valueOf(d2), SCALE).doubleValue();
    }



    /**
     * 提供（相对）精确的减法运算。
     *
     * @param d1 被减数
     * @param d2 减数
     * @param scale
     *      表示表示需要精确到小数点以后几位。
     * @return 两个参数的差
     */
    public static BigDecimal subtract(BigDecimal d1, BigDecimal d2, int scale) {
        int s;//以scale为保留位数
        if (scale < 0) {
            s = SCALE;
        } else {
            s = scale;
        }
        return d1.subtract(d2).setScale(s, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * 提供（相对）精确的减法运算。
     *
     * @param d1 被减数
     * @param d2 减数
     *
     * @return 两个参数的差
     */
    public static BigDecimal subtract(BigDecimal d1, BigDecimal d2) {
        return subtract(d1, d2, SCALE);
    }

    /**
     * 提供（相对）精确的减法运算。
     *
     * @param d1 被减数
     * @param d2 减数
     * @param scale
     *      表示表示需要精确到小数点以后几位。
     * @return 两个参数的差
     */
    public static double subtract(double d1, double d2, int scale) {
        int s;//以scale为保留位数
        if (scale < 0) {
            s = SCALE;
        } else {
            s = scale;
        }
        return subtract(BigDecimal.valueOf(d1), BigDecimal.valueOf(d2), s).doubleValue();
    }


    /**
     * 提供（相对）精确的减法运算。
     *
     * @param d1 被减数
     * @param d2 减数
     *
     * @return 两个参数的差
     */
    public static double subtract(double d1, double d2) {
        //保留两位小数
        return subtract(BigDecimal.valueOf(d1), BigDecimal.valueOf(d2), SCALE).doubleValue();
    }


    /**
     * 提供（相对）精确的乘法运算。
     *
     * @param d1 被乘数
     * @param d2 乘数
     * @param scale
     *      表示表示需要精确到小数点以后几位。
     * @return 两个参数的积
     */
    public static BigDecimal multiply(BigDecimal d1, BigDecimal d2, int scale) {
        int s;//以scale为保留位数
        if(scale < 0){
            s = SCALE;
        }else {
            s = scale;
        }
        return d1.multiply(d2).setScale(s, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * 提供（相对）精确的乘法运算。
     *
     * @param d1 被乘数
     * @param d2 乘数
     *
     * @return 两个参数的积
     */
    public static BigDecimal multiply(BigDecimal d1, BigDecimal d2) {
        return multiply(d1, d2, SCALE);
    }


    /**
     * 提供（相对）精确的乘法运算。
     *
     * @param d1 被乘数
     * @param d2 乘数
     *
     * @return 两个参数的积
     */
    public static double multiply(double d1, double d2, int scale) {
        int s;//以scale为保留位数
        if(scale < 0){
            s = SCALE;
        }else {
            s = scale;
        }
        return multiply(BigDecimal.valueOf(d1), BigDecimal.valueOf(d2), s).doubleValue();
    }

    /**
     * 提供（相对）精确的乘法运算。
     *
     * @param d1 被乘数
     * @param d2 乘数
     *
     * @return 两个参数的积
     */
    public static double multiply(double d1, double d2) {
        return multiply(d1, d2, SCALE);
    }


    /**
     * 提供（相对）精确的除法运算。当发生除不尽的情况时，由scale参数指
     * 定精度，以后的数字四舍五入取舍。
     *
     * @param d1 被除数
     * @param d2 除数
     * @param scale 表示表示需要精确到小数点以后几位。
     *
     * @return 两个参数的商
     */
    public static BigDecimal divide(BigDecimal d1, BigDecimal d2, int scale) {
        int s;//以scale为保留位数
        if(scale < 0){
            s = SCALE;
        }else {
            s = scale;
        }
        return d1.divide(d2, s, BigDecimal.ROUND_HALF_UP);
    }


    /**
     * 提供（相对）精确的除法运算。当发生除不尽的情况时，精确到 小数点
     * 以后两位，以后的数字四舍五入取舍。
     *
     * @param d1 被除数
     * @param d2 除数
     *
     * @return 两个参数的商
     */
    public static BigDecimal divide(BigDecimal d1, BigDecimal d2) {
        //保留两位小数
        return divide(d1, d2, SCALE);
    }


    /**
     * 提供（相对）精确的除法运算。当发生除不尽的情况时，由scale参数指
     * 定精度，以后的数字四舍五入取舍。
     *
     * @param d1 被除数
     * @param d2 除数
     * @param scale 表示需要精确到小数点以后几位
     *
     * @return 两个参数的商
     */
    public static double divide(double d1, double d2, int scale) {
        int s;//以scale为保留位数
        if(scale < 0){
            s = SCALE;
        }else {
            s = scale;
        }
        return divide(BigDecimal.valueOf(d1), BigDecimal.valueOf(d2), s).doubleValue();
    }


    /**
     * 提供（相对）精确的除法运算。当发生除不尽的情况时，精确到 小数点
     * 以后两位，以后的数字四舍五入取舍。
     *
     * @param d1 被除数
     * @param d2 除数
     *
     * @return 两个参数的商
     */
    public static double divide(double d1, double d2) {
        //保留两位小数
        return divide(d1, d2, SCALE);
    }


    public static void main(String[] args){

        System.out.println(compareTo(new BigDecimal("1.000000000000000000000001"), new BigDecimal("1.000000000000000000000002")));
        System.out.println(compareTo("1.000000000000000000000001", "1.000000000000000000000002"));
        System.out.println(compareTo(1.0100010001, 1.0100010002));
        System.out.println(compareTo(1.010001F, 1.010002F));

    }

}
