/*
 * Mutable holder for the inputs of an eGFR calculation: age, sex, height, weight, creatinine with
 * its unit, and an int named fixed. Values are exposed both as public fields and through plain
 * getters and setters that store them without checks or conversion.
 */
package com.dortano.multicriteriasdk.bean;

import com.dortano.multicriteriasdk.utils.JsonInterface;

/**
 * eGFR肾小球滤过率
 */
public class EGFRInfoBean implements JsonInterface {

    /**
     * Every field stays at 0 or null until set. Nothing here converts creatinine between units,
     * and unit is stored exactly as given.
     */
    public int age; //年龄
    public int sex; //性别
    public double height; //身高
    public double weight; //体重
    public double creatinine; //肌酐值
    public int fixed;
    public String unit; //肌酐单位

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public double getCreatinine() {
        return creatinine;
    }

    public void setCreatinine(double creatinine) {
        this.creatinine = creatinine;
    }

    public int getFixed() {
        return fixed;
    }

    public void setFixed(int fixed) {
        this.fixed = fixed;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
