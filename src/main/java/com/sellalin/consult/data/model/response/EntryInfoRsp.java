package com.sellalin.consult.data.model.response;

import com.sellalin.consult.data.model.LoginData;

// 获取首页数据
public class EntryInfoRsp {
    public String success; // 是否成功操作
    public String message; // 操作信息提示
    /**
     * Holds the logged-in user; save copies it into a LoginData.
     */
    public Data data; // 登录用户

    public static class Data {
        public String id; // 主键
        public String username; // 用户名
        public String password; // 登录密码
        public String name; // 用户姓名
        public String sex; // 性别(1男;2女)
        public String birth; // 出生年月日
        public String occupation; // 职业
        public String parent_mobile; // 父母联系方式
        public String parent_occupation; // 父母职业
        public String pic_url; // 头像地址
        /**
         * An int that defaults to 0, which the comment marks as disabled, when never assigned.
         */
        public int status; // 账号状态（1正常；0禁用）
        public String status_pay; // 支付状态(0未支付;1已支付)
        public String orgid; // 所属机构（加盟商）home_org ->id
        public String stationid; // 所有驿站（加盟点）home_station ->id
        public String email; // 邮箱
        public String idcard; // 身份证
        /**
         * user_type and is_admin are codes held as text, e.g. "1", not numbers.
         */
        public String user_type; // 用户类型:0-个人 1-加盟商账号 2-加盟账号
        public String is_admin; // 是否是站长（0非站长，1是站长）
        public int sort; // 排序
        public String mobile; // 登录账号
        public String createBy; // 创建者
        public String createDate; // 创建时间
        public String updateBy; // 更新者
        public String updateDate; // 更新时间
        public String remark; // 备注信息


        /**
         * Overwrites every listed field of data, password included; data must not be null or a
         * NullPointerException follows. Each field is assigned directly, so reassigning a field
         * here afterwards leaves data unchanged. A field added to Data or LoginData needs its own
         * line here, or it is left out of the copy.
         */
        public void save(LoginData data) {
            data.id = this.id;// 主键
            data.username = this.username;// 用户名
            data.password = this.password;// 登录密码
            data.name = this.name;// 用户姓名
            data.sex = this.sex;// 性别(1男;2女)
            data.birth = this.birth;// 出生年月日
            data.occupation = this.occupation;// 职业
            data.parent_mobile = this.parent_mobile;// 父母联系方式
            data.parent_occupation = this.parent_occupation;// 父母职业
            data.pic_url = this.pic_url;// 头像地址
            data.status = this.status;// 账号状态（1正常；0禁用）
            data.status_pay = this.status_pay;// 支付状态(0未支付;1已支付)
            data.orgid = this.orgid;// 所属机构（加盟商）home_org ->id
            data.stationid = this.stationid;// 所有驿站（加盟点）home_station ->id
            data.email = this.email;// 邮箱
            data.idcard = this.idcard;// 身份证
            data.user_type = this.user_type;// 用户类型:0-个人 1-加盟商账号 2-加盟账号
            data.is_admin = this.is_admin;// 是否是站长（0非站长，1是站长）
            data.sort = this.sort;// 排序
            data.mobile = this.mobile;// 登录账号
            data.createBy = this.createBy;// 创建者
            data.createDate = this.createDate;// 创建时间
            data.updateBy = this.updateBy;// 更新者
            data.updateDate = this.updateDate;// 更新时间
            data.remark = this.remark;// 备注信息
        }

    }
}
