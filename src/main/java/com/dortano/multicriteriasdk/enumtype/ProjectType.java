/*
 * Enumerates measurement project kinds, each carrying a name string and a Chinese description.
 */
package com.dortano.multicriteriasdk.enumtype;

/**
 * Title: ProjectType
 * Description:  各类项目枚举数据
 */
public enum ProjectType {
    ACR("acr","生化" ),
    T("temperature","温度"),
    GUL("bloodGlucose","血糖"),
    LIP("bloodLipids","血脂"),
    KET("bloodKetone","血酮"),
    URICACID("uricAcid","尿酸"),
    URINALYSIS("urinalysis","尿液分析"),
    CREA("Crea","肌酐"),
    HBA1C("HbA1c","糖化血红蛋白"),
    HGB("HGB","血红蛋白"),
    HEIGHRAWEI("HeightAndWeight","身高体脂体脂秤"),
    BLOODPRE("bloodPressure","血压计"),
    BLOODOXY("bloodOxygen","血氧"),
    MULTIPLE_TYPES("multipleTypes ","多类型指标")
    ;

    /**
     * getName returns this mapped string, such as bloodGlucose for GUL, while the built-in
     * Enum.name() still returns the constant identifier GUL.
     */
    public String name ;
    public String desc ;

    ProjectType(String name, String desc) {
        this.name = name;
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    public String getName() {
        return name;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Setters write to the shared enum constant, so a change applies to every reference to that
     * value.
     */
    public void setName(String name) {
        this.name = name;
    }
}
