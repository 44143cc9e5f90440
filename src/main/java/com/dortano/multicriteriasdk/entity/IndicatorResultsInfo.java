/*
 * Collects one test record as public fields. Each measured indicator is a ResutInfo holding value,
 * result and unit, grouped into urine, blood pressure, blood oxygen, lung function, blood lipid,
 * body scale and calcium blocks. Plain String fields hold the subject and record details. Every
 * field also has a getter and setter. These read and write the same storage as direct field
 * access, so both routes always agree. Nothing is checked or computed here: an indicator the
 * device did not report simply stays null.
 */
package com.dortano.multicriteriasdk.entity;

import com.dortano.multicriteriasdk.utils.JsonInterface;
import com.dortano.multicriteriasdk.utils.NoProguard;

/**
 * Field names keep their mixed case, such as pH, HbA1c and UCr, and each accessor is built from
 * that exact spelling. Renaming a field therefore means renaming its getter and setter too.
 */
public class IndicatorResultsInfo implements JsonInterface, NoProguard {
    //----------------------------------------------------------------------------尿检--------------------------------------------------------------------
    /**
     * 尿白细胞 UL
     */
    public ResutInfo WBC;
    /**
     * 尿比重 BR
     */
    public ResutInfo SG;
    /**
     * 尿酸 mmol/L UA
     */
    public ResutInfo UA;
    /**
     * URO 尿胆原
     */
    public ResutInfo URO;

    /**
     * Carries no descriptive comment and is separate from the KET field further down. Each has its
     * own getter and setter, and setting one never touches the other.
     */
    public ResutInfo UKET;

    /**
     * PRO  尿蛋白
     */
    public ResutInfo PRO;

    /**
     * 尿葡萄糖
     * UGLU
     */
    public ResutInfo UGLU;
    /**
     * 胆红素
     * BIL
     */
    public ResutInfo BIL;
    /**
     * 尿 ph 值
     * ph
     */
    public ResutInfo pH;

    /**
     * 白蛋白
     * ALB
     */
    public ResutInfo MALB;
    /**
     * 肌酐
     * CR
     */
    public ResutInfo CR;
    /**
     * 微量白蛋白与肌酐比值
     * ACR
     */
    public ResutInfo ACR;
    /**
     * 尿微量白蛋白
     * MA
     */
    public ResutInfo MA;

    /**
     * 亚硝酸盐含量
     * NIT
     */
    public ResutInfo NIT;
    /**
     * 潜血
     * BLD
     */
    public ResutInfo BLD;
    /**
     * 酮
     * KET
     */
    public ResutInfo KET;
    //----------------------------------------------------------------------------尿检--------------------------------------------------------------------

    //----------------------------------------------------------------------------血压--------------------------------------------------------------------

    /**
     * 高压
     * BloodMeasureHigh
     */
    public ResutInfo BloodMeasureHigh;
    /**
     * 低压
     * BloodMeasureLow
     */
    public ResutInfo BloodMeasureLow;

    /**
     * 总胆固醇
     * CHOL
     */
    public ResutInfo CHOL;
    /**
     * 血糖
     * GLU
     */
    public ResutInfo GLU;
    // test_time
    public String date;

    /**
     * 高密度脂蛋白
     * HDLC
     */
    public ResutInfo HDLC;
    /**
     * 低密度脂蛋白
     * LDLC
     */
    public ResutInfo LDLC;
    /**
     * 糖化血红蛋白
     * HbA1c
     */
    public ResutInfo HbA1c;

    /**
     * 甘油三酯
     * TG
     */
    public ResutInfo TG;

    /**
     * 脉率 P
     */
    public ResutInfo P;
    /**
     * 体温 T
     */
    public ResutInfo T;


    /**
     * 蓝牙芯片
     * BLUE
     */
    public ResutInfo DATA500;
    //----------------------------------------------------------------------------血压--------------------------------------------------------------------


    //----------------------------------------------------------------------------血氧--------------------------------------------------------------------
    /**
     * 血氧
     * SPO2
     */
    public ResutInfo SPO2;


    //----------------------------------------------------------------------------血氧--------------------------------------------------------------------

    //----------------------------------------------------------------------------肺活量--------------------------------------------------------------------
    /**
     * 用力呼气量
     * FEV1
     */
    public ResutInfo FEV1;
    /**
     * 用力肺活量
     * FVC
     */
    public ResutInfo FVC;
    /**
     * 呼气峰值流速
     * PEF
     */
    public ResutInfo PEF;
    /**
     * VC
     */
    public ResutInfo VC;
    /**
     * MEF75
     */
    public ResutInfo MEF75;
    /**
     * MEF50
     */
    public ResutInfo MEF50;
    /**
     * MEF25
     */
    public ResutInfo MEF25;

    /**
     * MMEF
     */
    public ResutInfo MMEF;

    //----------------------------------------------------------------------------肺活量--------------------------------------------------------------------


    //----------------------------------------------------------------------------血尿酸--------------------------------------------------------------------

    /**
     * 血尿酸
     * UAs
     */
    public ResutInfo FER;
    //----------------------------------------------------------------------------血尿酸--------------------------------------------------------------------


    //----------------------------------------------------------------------------llg------------------------------------------------------------------
    /**
     * 总胆固醇与高密度脂蛋白的比值
     * TCHDLC
     */
    public ResutInfo TCHDLC;
    /**
     * 低密度脂蛋白与高密度脂蛋白的比值
     * LDLCHDLC
     */
    public ResutInfo LDLCHDLC;
    /**
     * 非高密度脂蛋白胆固醇
     * NONHDLC
     */
    public ResutInfo NONHDLC;
    //----------------------------------------------------------------------------llg------------------------------------------------------------------

    //----------------------------------------------------------------------------体脂秤------------------------------------------------------------------
    /**
     * 阻抗
     */
    public ResutInfo resistance;
    /**
     * 预留值
     */
    public ResutInfo reserve;
    /**
     * 身高
     * height
     */
    public ResutInfo height;
    /**
     * 体重
     * weight
     */
    public ResutInfo weight;
    //----------------------------------------------------------------------------体脂秤------------------------------------------------------------------

    //----------------------------------------------------------------------------血钙------------------------------------------------------------------
    /**
     * 血钙
     * Ca
     */
    public ResutInfo Ca;
    //----------------------------------------------------------------------------血钙------------------------------------------------------------------
    public String type;
    /**
     * Like every String field from here down, it is stored exactly as given, with no parsing,
     * trimming or range check. Numeric-looking values such as length, age or sum stay text.
     */
    public String length;
    public String name;
    public String sex;
    /**
     * Kept as a String; nothing here adds up the indicator values to produce it.
     */
    public String sum;
    public String age;
    public String birthday;
    public String idCard;
    /**
     * Separate from date: setting one does not change the other.
     */
    public String testNutritionalTime;
    public String address;
    public String imei;
    public String channeling;
    /**
     * Its setter is declared before its getter, unlike the other pairs; order has no effect.
     */
    public String num;

    /**
     * Returns the raw stored string, which may be null if never set.
     */
    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    /**
     * Declared between accessor pairs rather than with the other String fields, but it is an
     * ordinary public field like them.
     */
    public String protocolVersion;

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getNum() {
        return num;
    }

    public String getProtocolVersion() {
        return protocolVersion;
    }

    public void setProtocolVersion(String protocolVersion) {
        this.protocolVersion = protocolVersion;
    }

    public ResutInfo getACR() {
        return ACR;
    }

    public String getAddress() {
        return address;
    }

    public String getAge() {
        return age;
    }

    public ResutInfo getBIL() {
        return BIL;
    }

    public ResutInfo getBLD() {
        return BLD;
    }

    public ResutInfo getBloodMeasureHigh() {
        return BloodMeasureHigh;
    }

    public ResutInfo getBloodMeasureLow() {
        return BloodMeasureLow;
    }

    public ResutInfo getCHOL() {
        return CHOL;
    }

    public ResutInfo getCR() {
        return CR;
    }

    public ResutInfo getCa() {
        return Ca;
    }

    public String getChanneling() {
        return channeling;
    }

    /**
     * Accessor name matches the field exactly, including the digits.
     */
    public ResutInfo getDATA500() {
        return DATA500;
    }

    /**
     * The only date-like value on the record, and it is a String rather than a ResutInfo.
     */
    public String getDate() {
        return date;
    }

    /**
     * Exposed under the field name FER, even though the comment above that field tags it
     * differently; callers must use getFER and setFER.
     */
    public ResutInfo getFER() {
        return FER;
    }

    public ResutInfo getFEV1() {
        return FEV1;
    }

    public ResutInfo getFVC() {
        return FVC;
    }

    public ResutInfo getGLU() {
        return GLU;
    }

    public ResutInfo getHDLC() {
        return HDLC;
    }

    public ResutInfo getHbA1c() {
        return HbA1c;
    }

    /**
     * Here height and weight are ResutInfo objects. PharmacyInfo keeps its height and weight as
     * plain Strings instead.
     */
    public ResutInfo getHeight() {
        return height;
    }

    public String getImei() {
        return imei;
    }

    public ResutInfo getKET() {
        return KET;
    }

    public ResutInfo getLDLC() {
        return LDLC;
    }

    public ResutInfo getLDLCHDLC() {
        return LDLCHDLC;
    }

    public String getLength() {
        return length;
    }

    public ResutInfo getMA() {
        return MA;
    }

    public ResutInfo getMALB() {
        return MALB;
    }

    public ResutInfo getMEF25() {
        return MEF25;
    }

    public ResutInfo getMEF50() {
        return MEF50;
    }

    public ResutInfo getMEF75() {
        return MEF75;
    }

    public ResutInfo getMMEF() {
        return MMEF;
    }

    public ResutInfo getNIT() {
        return NIT;
    }

    public ResutInfo getNONHDLC() {
        return NONHDLC;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the P field as stored.
     */
    public ResutInfo getP() {
        return P;
    }

    public ResutInfo getPEF() {
        return PEF;
    }

    public ResutInfo getPRO() {
        return PRO;
    }

    public ResutInfo getReserve() {
        return reserve;
    }

    public ResutInfo getResistance() {
        return resistance;
    }

    public ResutInfo getSG() {
        return SG;
    }

    public ResutInfo getSPO2() {
        return SPO2;
    }

    public String getSex() {
        return sex;
    }

    public String getSum() {
        return sum;
    }

    public ResutInfo getT() {
        return T;
    }

    public ResutInfo getTCHDLC() {
        return TCHDLC;
    }

    public ResutInfo getTG() {
        return TG;
    }

    public String getTestNutritionalTime() {
        return testNutritionalTime;
    }

    public String getType() {
        return type;
    }

    public ResutInfo getUA() {
        return UA;
    }

    /**
     * Returns UCr, which is declared at the very end of the class rather than among the urine
     * fields.
     */
    public ResutInfo getUCr() {
        return UCr;
    }

    public ResutInfo getUGLU() {
        return UGLU;
    }

    public ResutInfo getUKET() {
        return UKET;
    }

    public ResutInfo getURO() {
        return URO;
    }

    public ResutInfo getVC() {
        return VC;
    }

    public ResutInfo getWBC() {
        return WBC;
    }

    public ResutInfo getWeight() {
        return weight;
    }

    public void setACR(ResutInfo ACR) {
        this.ACR = ACR;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setBIL(ResutInfo BIL) {
        this.BIL = BIL;
    }

    public void setBLD(ResutInfo BLD) {
        this.BLD = BLD;
    }

    /**
     * Assigns without this. because the lower-case parameter name differs from the capitalised
     * field. setCa, setHbA1c, setP and setT follow the same pattern.
     */
    public void setBloodMeasureHigh(ResutInfo bloodMeasureHigh) {
        BloodMeasureHigh = bloodMeasureHigh;
    }

    public void setBloodMeasureLow(ResutInfo bloodMeasureLow) {
        BloodMeasureLow = bloodMeasureLow;
    }

    public void setCHOL(ResutInfo CHOL) {
        this.CHOL = CHOL;
    }

    public void setCR(ResutInfo CR) {
        this.CR = CR;
    }

    /**
     * Parameter ca differs in case from field Ca, so the bare assignment targets the field.
     */
    public void setCa(ResutInfo ca) {
        Ca = ca;
    }

    public void setChanneling(String channeling) {
        this.channeling = channeling;
    }

    public void setDATA500(ResutInfo DATA500) {
        this.DATA500 = DATA500;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFER(ResutInfo FER) {
        this.FER = FER;
    }

    public void setFEV1(ResutInfo FEV1) {
        this.FEV1 = FEV1;
    }

    public void setFVC(ResutInfo FVC) {
        this.FVC = FVC;
    }

    public void setGLU(ResutInfo GLU) {
        this.GLU = GLU;
    }

    public void setHDLC(ResutInfo HDLC) {
        this.HDLC = HDLC;
    }

    public void setHbA1c(ResutInfo hbA1c) {
        HbA1c = hbA1c;
    }

    public void setHeight(ResutInfo height) {
        this.height = height;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setKET(ResutInfo KET) {
        this.KET = KET;
    }

    public void setLDLC(ResutInfo LDLC) {
        this.LDLC = LDLC;
    }

    public void setLDLCHDLC(ResutInfo LDLCHDLC) {
        this.LDLCHDLC = LDLCHDLC;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public void setMA(ResutInfo MA) {
        this.MA = MA;
    }

    public void setMALB(ResutInfo MALB) {
        this.MALB = MALB;
    }

    public void setMEF25(ResutInfo MEF25) {
        this.MEF25 = MEF25;
    }

    public void setMEF50(ResutInfo MEF50) {
        this.MEF50 = MEF50;
    }

    public void setMEF75(ResutInfo MEF75) {
        this.MEF75 = MEF75;
    }

    public void setMMEF(ResutInfo MMEF) {
        this.MMEF = MMEF;
    }

    public void setNIT(ResutInfo NIT) {
        this.NIT = NIT;
    }

    public void setNONHDLC(ResutInfo NONHDLC) {
        this.NONHDLC = NONHDLC;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setP(ResutInfo p) {
        P = p;
    }

    public void setPEF(ResutInfo PEF) {
        this.PEF = PEF;
    }

    public void setPRO(ResutInfo PRO) {
        this.PRO = PRO;
    }

    public void setReserve(ResutInfo reserve) {
        this.reserve = reserve;
    }

    public void setResistance(ResutInfo resistance) {
        this.resistance = resistance;
    }

    public void setSG(ResutInfo SG) {
        this.SG = SG;
    }

    public void setSPO2(ResutInfo SPO2) {
        this.SPO2 = SPO2;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public void setT(ResutInfo t) {
        T = t;
    }

    public void setTCHDLC(ResutInfo TCHDLC) {
        this.TCHDLC = TCHDLC;
    }

    public void setTG(ResutInfo TG) {
        this.TG = TG;
    }

    public void setTestNutritionalTime(String testNutritionalTime) {
        this.testNutritionalTime = testNutritionalTime;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUA(ResutInfo UA) {
        this.UA = UA;
    }

    /**
     * Writes the UCr field declared at the bottom of the class.
     */
    public void setUCr(ResutInfo UCr) {
        this.UCr = UCr;
    }

    public void setUGLU(ResutInfo UGLU) {
        this.UGLU = UGLU;
    }

    public void setUKET(ResutInfo UKET) {
        this.UKET = UKET;
    }

    public void setURO(ResutInfo URO) {
        this.URO = URO;
    }

    public void setVC(ResutInfo VC) {
        this.VC = VC;
    }

    public void setWBC(ResutInfo WBC) {
        this.WBC = WBC;
    }

    public void setWeight(ResutInfo weight) {
        this.weight = weight;
    }

    /**
     * Named getpH with a lower-case p to mirror the field pH exactly.
     */
    public ResutInfo getpH() {
        return pH;
    }

    public void setpH(ResutInfo pH) {
        this.pH = pH;
    }

    /**
     * Declared after all the methods; field placement does not affect its accessors, which sit
     * with the other U-prefixed ones.
     */
    public ResutInfo UCr;

}
