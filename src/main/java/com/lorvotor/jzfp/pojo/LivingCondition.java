/*
 * Carries one household's production and living conditions between JSON and Java. Each field is
 * bound to a fixed JSON key by @JsonProperty, and the getters and setters only store and return
 * values. The fields mix free-text answers (fuel, toilet, road type, yes/no items), Double
 * measurements of land, distance and money, and Date stamps. Totals such as allIncome, netIncome
 * and allFamilyProductionIncome are stored fields and are never computed from the component
 * incomes. Keeping those totals consistent is therefore left to callers. A fixed serialVersionUID
 * keeps Java-serialized copies readable across compatible edits.
 */
package com.lorvotor.jzfp.pojo;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Date;

/**
 * 生产生活条件
 */
public class LivingCondition implements Serializable
{
    /**
     * Pinning the value lets Java serialization read streams written before compatible field
     * changes. Changing it makes previously serialized instances fail with InvalidClassException.
     */
    private static final long serialVersionUID = -65118134549806902L;
    /**
     * The key is upper-case "ID". With Jackson's default case-sensitive matching, a lowercase "id"
     * in the JSON does not bind to this field.
     */
    @JsonProperty(value= "ID")
    private String id;//ID
    @JsonProperty(value = "PoorId")
    private String poorId ; //贫困户ID
    /**
     * Free text; no list of fuel types is enforced.
     */
    @JsonProperty(value = "MainFuelType")
    private String mainFuelType ;//主要燃料类型
    @JsonProperty(value = "Toilet")
    private String toilet ;//厕所
    /**
     * Stored independently of mainHousingDangerLevel; the class does not check that a danger type
     * and its level agree.
     */
    @JsonProperty(value = "MainHousingDanger")
    private String mainHousingDanger ; //主要住房危险类型（应上报未报的，补录）
    @JsonProperty(value = "MainHousingDangerLevel")
    private String mainHousingDangerLevel;//住房安全等级
    /**
     * Stored as sent; the unit named in the comment is neither converted nor validated.
     */
    @JsonProperty(value = "HousingArea")
    private Double housingArea ;	//住房面积(M³)
    @JsonProperty(value = "BuildStructure")
    private String buildStructure ;	//住房建造结构（平房：土木结构、砖木结构、砖混结构、混住）
    @JsonProperty(value = "BuildTime")
    private Date buildTime ;	//住房建成时间
    /**
     * Kept apart from the income totals; nothing subtracts it from allIncome, so netIncome holds
     * only what the client supplies.
     */
    @JsonProperty(value = "ProductiveExpenditure")
    private Double productiveExpenditure ;//生产性支出(元)
    @JsonProperty(value = "ProducePower")
    private String producePower;//脱贫致富内生动力
    @JsonProperty(value = "DoubleChildFamily")
    private String doubleChildFamily ;	//双女户
    /**
     * Yes/no items such as this are Strings, not booleans, so code testing them must compare
     * against the exact text clients send.
     */
    @JsonProperty(value = "IsDropSchool")
    private String isDropSchool ;	//是否辍学
    @JsonProperty(value = "RoadType")
    private String roadType ; //道路类型（水泥、砖石、柏油、土路）
    /**
     * A Double wrapper, so a missing key stays null rather than zero.
     */
    @JsonProperty(value = "RoadDistance")
    private Double roadDistance ;	//离主干路公里数(KM)
    @JsonProperty(value = "BroadcastTelevision")
    private String broadcastTelevision ;	//广播电视
    @JsonProperty(value = "IsBroadband")
    private String isBroadband ;	//是否通宽带网络
    /**
     * The FarmingArea keys contain underscores and must be sent exactly as written, for example
     * FarmingArea_A17A.
     */
    @JsonProperty(value = "FarmingArea_A17")
    private Double farmingArea_A17 ;//（亩）耕地面积
    /**
     * Kept as a separate field; the class does not check that it is no larger than
     * farmingArea_A17.
     */
    @JsonProperty(value = "FarmingArea_A17A")
    private Double farmingArea_A17A ; //（亩）其中水澆地面积
    @JsonProperty(value = "FarmingArea_A18")
    private Double farmingArea_A18 ; //（亩）林草地面积
    /**
     * A18A and A18B are stored with no sum or bound check against farmingArea_A18. For example,
     * A18 = 10, A18A = 6 and A18B = 7 are all kept even though 6 + 7 exceeds 10.
     */
    @JsonProperty(value = "FarmingArea_A18A")
    private Double farmingArea_A18A ;//（亩）其中经济林地面积
    @JsonProperty(value = "FarmingArea_A18B")
    private Double farmingArea_A18B ;//（亩）其中草地面积
    @JsonProperty(value = "FarmingArea_A19")
    private Double farmingArea_A19 ;//（亩）退耕还林面积
    @JsonProperty(value = "FarmingArea_A20")
    private Double farmingArea_A20 ;//（亩）退牧还草面积
    /**
     * Component incomes start here: wage, property and transfer income, and later plant, breed,
     * forestry, fishery and other income. None of them is added into allIncome by this class.
     */
    @JsonProperty(value = "WageIncome")
    private Double wageIncome ;//（元）工资性收入
    @JsonProperty(value = "PropertyIncome")
    private Double propertyIncome;//（元）财产性收入
    @JsonProperty(value = "TransferIncome")
    private Double transferIncome;//	（元）转移性收入
    /**
     * Unlike the other income figures, this is a String. It must be parsed before any numeric
     * comparison, and it is not derived from netIncome.
     */
    @JsonProperty(value = "PerInCome")
    private String perInCome ;	//人均可支配收入
    @JsonProperty(value = "LifePower")
    private String lifePower ;	//生活能源
    @JsonProperty(value = "DrinkingWaterSafety")
    private String drinkingWaterSafety;	//饮水安全
    @JsonProperty(value = "DrinkingWaterDifficult")
    private String drinkingWaterDifficult;//饮水困难
    /**
     * Null when absent rather than zero, like the other Double amounts.
     */
    @JsonProperty(value = "FiveMomey")
    private Double fiveMomey;	//五改补助资金
    /**
     * Not a computed sum. For example, wageIncome 8000 and plantIncome 2000 leave this field null
     * unless the payload sets AllIncome, for instance to 10000.
     */
    @JsonProperty(value = "AllIncome")
    private Double allIncome ;	//（元）总收入
    @JsonProperty(value = "NetIncome")
    private Double netIncome;	//（元）纯收入
    @JsonProperty(value = "OneChildFamily")
    private String oneChildFamily ;	//独生子女家庭
    @JsonProperty(value = "PlantIncome")
    private Double plantIncome;//种植业收入(元)
    @JsonProperty(value = "BreedIncome")
    private Double breedIncome;//养殖业收入(元)
    @JsonProperty(value = "ForestryIncome")
    private Double forestryIncome;//林业收入(元)
    @JsonProperty(value = "FisheryIncome")
    private Double fisheryIncome;//渔业收入(元)
    @JsonProperty(value = "OtherIncome")
    private Double otherIncome;//其他收入(元)
    /**
     * Also stored as given. Sending PlantIncome 3000 and BreedIncome 1500 does not make this 4500
     * unless the client sends that value.
     */
    @JsonProperty(value = "AllFamilyProductionIncome")
    private Double allFamilyProductionIncome;//全家产收入合计(元)
    /**
     * The source fields are free text and are not tied to whether the matching income amount is
     * set or zero.
     */
    @JsonProperty(value = "TraIncomeSource")
    private String traIncomeSource;//转移性收入来源
    @JsonProperty(value = "PropIncomeSource")
    private String propIncomeSource;//财产性收入来源
    @JsonProperty(value = "WageIncSource")
    private String wageIncSource;//工资性收入来源
    @JsonProperty(value = "ProductionIncSource")
    private String productionIncSource;//生产性收入来源
    /**
     * Primitive, so it defaults to false when the JSON omits DeleteFlag.
     */
    @JsonProperty(value = "DeleteFlag")
    private boolean deleteFlag;//删除标记
    @JsonProperty(value = "CreateTime")
    private Date createTime;//创建时间
    @JsonProperty(value = "UpdateTime")
    private Date updateTime;//更新时间
    /**
     * Optional free text that stays null when absent.
     */
    @JsonProperty(value = "Remark")
    private String remark;//备注

    /**
     * Jackson does not treat static methods as bean properties, so this getter adds no key to the
     * JSON.
     */
    public static long getSerialVersionUID()
    {
        return serialVersionUID;
    }

    public String getRemark()
    {
        return remark;
    }

    public void setRemark(String remark)
    {
        this.remark = remark;
    }

    public Double getAllFamilyProductionIncome()
    {
        return allFamilyProductionIncome;
    }

    public void setAllFamilyProductionIncome(Double allFamilyProductionIncome)
    {
        this.allFamilyProductionIncome = allFamilyProductionIncome;
    }

    public String getMainFuelType()
    {
        return mainFuelType;
    }

    public void setMainFuelType(String mainFuelType)
    {
        this.mainFuelType = mainFuelType;
    }

    public String getToilet()
    {
        return toilet;
    }

    public void setToilet(String toilet)
    {
        this.toilet = toilet;
    }

    public String getMainHousingDanger()
    {
        return mainHousingDanger;
    }

    public void setMainHousingDanger(String mainHousingDanger)
    {
        this.mainHousingDanger = mainHousingDanger;
    }

    public Double getHousingArea()
    {
        return housingArea;
    }

    public void setHousingArea(Double housingArea)
    {
        this.housingArea = housingArea;
    }

    public String getRoadType()
    {
        return roadType;
    }

    public void setRoadType(String roadType)
    {
        this.roadType = roadType;
    }

    public Double getRoadDistance()
    {
        return roadDistance;
    }

    public void setRoadDistance(Double roadDistance)
    {
        this.roadDistance = roadDistance;
    }

    public String getBroadcastTelevision()
    {
        return broadcastTelevision;
    }

    public void setBroadcastTelevision(String broadcastTelevision)
    {
        this.broadcastTelevision = broadcastTelevision;
    }

    public String getLifePower()
    {
        return lifePower;
    }

    public void setLifePower(String lifePower)
    {
        this.lifePower = lifePower;
    }

    public String getDrinkingWaterSafety()
    {
        return drinkingWaterSafety;
    }

    public void setDrinkingWaterSafety(String drinkingWaterSafety)
    {
        this.drinkingWaterSafety = drinkingWaterSafety;
    }

    public String getDrinkingWaterDifficult()
    {
        return drinkingWaterDifficult;
    }

    public void setDrinkingWaterDifficult(String drinkingWaterDifficult)
    {
        this.drinkingWaterDifficult = drinkingWaterDifficult;
    }

    public Double getFarmingArea_A20()
    {
        return farmingArea_A20;
    }

    public void setFarmingArea_A20(Double farmingArea_A20)
    {
        this.farmingArea_A20 = farmingArea_A20;
    }

    public Double getFarmingArea_A19()
    {
        return farmingArea_A19;
    }

    public void setFarmingArea_A19(Double farmingArea_A19)
    {
        this.farmingArea_A19 = farmingArea_A19;
    }

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public Date getUpdateTime()
    {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime)
    {
        this.updateTime = updateTime;
    }

    public Date getCreateTime()
    {
        return createTime;
    }

    public void setCreateTime(Date createTime)
    {
        this.createTime = createTime;
    }

    public boolean isDeleteFlag()
    {
        return deleteFlag;
    }

    public void setDeleteFlag(boolean deleteFlag)
    {
        this.deleteFlag = deleteFlag;
    }

    public String getPoorId()
    {
        return poorId;
    }

    public void setPoorId(String poorId)
    {
        this.poorId = poorId;
    }

    public Double getFarmingArea_A17A()
    {
        return farmingArea_A17A;
    }

    public void setFarmingArea_A17A(Double farmingArea_A17A)
    {
        this.farmingArea_A17A = farmingArea_A17A;
    }

    public Double getFarmingArea_A17()
    {
        return farmingArea_A17;
    }

    public void setFarmingArea_A17(Double farmingArea_A17)
    {
        this.farmingArea_A17 = farmingArea_A17;
    }

    public Double getFarmingArea_A18()
    {
        return farmingArea_A18;
    }

    public void setFarmingArea_A18(Double farmingArea_A18)
    {
        this.farmingArea_A18 = farmingArea_A18;
    }

    public Double getFarmingArea_A18A()
    {
        return farmingArea_A18A;
    }

    public void setFarmingArea_A18A(Double farmingArea_A18A)
    {
        this.farmingArea_A18A = farmingArea_A18A;
    }

    public Double getFarmingArea_A18B()
    {
        return farmingArea_A18B;
    }

    public void setFarmingArea_A18B(Double farmingArea_A18B)
    {
        this.farmingArea_A18B = farmingArea_A18B;
    }

    public Double getWageIncome()
    {
        return wageIncome;
    }

    public void setWageIncome(Double wageIncome)
    {
        this.wageIncome = wageIncome;
    }

    public Double getPropertyIncome()
    {
        return propertyIncome;
    }

    public void setPropertyIncome(Double propertyIncome)
    {
        this.propertyIncome = propertyIncome;
    }

    public Double getTransferIncome()
    {
        return transferIncome;
    }

    public void setTransferIncome(Double transferIncome)
    {
        this.transferIncome = transferIncome;
    }

    public Double getFiveMomey()
    {
        return fiveMomey;
    }

    public void setFiveMomey(Double fiveMomey)
    {
        this.fiveMomey = fiveMomey;
    }

    /**
     * Returns the stored total unchanged; it may be null even when component incomes are set.
     */
    public Double getAllIncome()
    {
        return allIncome;
    }

    public void setAllIncome(Double allIncome)
    {
        this.allIncome = allIncome;
    }

    public Double getNetIncome()
    {
        return netIncome;
    }

    public void setNetIncome(Double netIncome)
    {
        this.netIncome = netIncome;
    }

    public Double getProductiveExpenditure()
    {
        return productiveExpenditure;
    }

    public void setProductiveExpenditure(Double productiveExpenditure)
    {
        this.productiveExpenditure = productiveExpenditure;
    }

    public String getOneChildFamily()
    {
        return oneChildFamily;
    }

    public void setOneChildFamily(String oneChildFamily)
    {
        this.oneChildFamily = oneChildFamily;
    }

    public String getDoubleChildFamily()
    {
        return doubleChildFamily;
    }

    public void setDoubleChildFamily(String doubleChildFamily)
    {
        this.doubleChildFamily = doubleChildFamily;
    }

    public String getBuildStructure()
    {
        return buildStructure;
    }

    public void setBuildStructure(String buildStructure)
    {
        this.buildStructure = buildStructure;
    }

    /**
     * Returns the stored Date object itself, so mutating the result changes this record's build
     * time.
     */
    public Date getBuildTime()
    {
        return buildTime;
    }

    public void setBuildTime(Date buildTime)
    {
        this.buildTime = buildTime;
    }

    public String getIsDropSchool()
    {
        return isDropSchool;
    }

    public void setIsDropSchool(String isDropSchool)
    {
        this.isDropSchool = isDropSchool;
    }

    public String getIsBroadband()
    {
        return isBroadband;
    }

    public void setIsBroadband(String isBroadband)
    {
        this.isBroadband = isBroadband;
    }

    public Double getPlantIncome()
    {
        return plantIncome;
    }

    public void setPlantIncome(Double plantIncome)
    {
        this.plantIncome = plantIncome;
    }

    public Double getBreedIncome()
    {
        return breedIncome;
    }

    public void setBreedIncome(Double breedIncome)
    {
        this.breedIncome = breedIncome;
    }

    public Double getForestryIncome()
    {
        return forestryIncome;
    }

    public void setForestryIncome(Double forestryIncome)
    {
        this.forestryIncome = forestryIncome;
    }

    public Double getOtherIncome()
    {
        return otherIncome;
    }

    public void setOtherIncome(Double otherIncome)
    {
        this.otherIncome = otherIncome;
    }

    public Double getFisheryIncome()
    {
        return fisheryIncome;
    }

    public void setFisheryIncome(Double fisheryIncome)
    {
        this.fisheryIncome = fisheryIncome;
    }

    public String getTraIncomeSource()
    {
        return traIncomeSource;
    }

    public void setTraIncomeSource(String traIncomeSource)
    {
        this.traIncomeSource = traIncomeSource;
    }

    public String getPropIncomeSource()
    {
        return propIncomeSource;
    }

    public void setPropIncomeSource(String propIncomeSource)
    {
        this.propIncomeSource = propIncomeSource;
    }

    public String getWageIncSource()
    {
        return wageIncSource;
    }

    public void setWageIncSource(String wageIncSource)
    {
        this.wageIncSource = wageIncSource;
    }

    public String getProductionIncSource()
    {
        return productionIncSource;
    }

    public void setProductionIncSource(String productionIncSource)
    {
        this.productionIncSource = productionIncSource;
    }

    public String getMainHousingDangerLevel()
    {
        return mainHousingDangerLevel;
    }

    public void setMainHousingDangerLevel(String mainHousingDangerLevel)
    {
        this.mainHousingDangerLevel = mainHousingDangerLevel;
    }

    public String getProducePower()
    {
        return producePower;
    }

    public void setProducePower(String producePower)
    {
        this.producePower = producePower;
    }

    /**
     * Returns text, not a number, so callers must parse it before any arithmetic.
     */
    public String getPerInCome()
    {
        return perInCome;
    }

    public void setPerInCome(String perInCome)
    {
        this.perInCome = perInCome;
    }

}
