/*
 * Writes LoginData objects into an ObjectBox store. put reads each field, passes 0 in place of the
 * property id of any null string, and streams the values to the native cursor in order: six
 * collect400000 calls carrying four strings each, then one collect313311 carrying the last string,
 * the two ints and the object's key, which returns the stored id. The static __ID_* constants copy
 * the property ids from LoginData_ when the class loads, and the nested Factory, handed out by
 * LoginData_.__CURSOR_FACTORY, is how a cursor gets built for a transaction.
 */
package com.sellalin.consult.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * CAUTION: Generated code; do not modify.
 */
public final class LoginDataCursor extends Cursor<LoginData> {
  /**
   * Shared getter from LoginData_ that reads _id; getId delegates to it so the key is read in one
   * place.
   */
  private static final LoginData_.LoginDataIdGetter ID_GETTER = LoginData_.__ID_GETTER;

  /**
   * Property ids copied from LoginData_; they must equal the ids in MyObjectBox. For example
   * __ID_occupation is 23, not 22, because 22 belongs to _id.
   */
  private static final int __ID_id = LoginData_.id.id;
  private static final int __ID_updateDate = LoginData_.updateDate.id;
  private static final int __ID_orgName = LoginData_.orgName.id;
  private static final int __ID_sex = LoginData_.sex.id;
  private static final int __ID_mobile = LoginData_.mobile.id;
  private static final int __ID_sort = LoginData_.sort.id;
  private static final int __ID_orgid = LoginData_.orgid.id;
  private static final int __ID_is_admin = LoginData_.is_admin.id;
  private static final int __ID_password = LoginData_.password.id;
  private static final int __ID_createBy = LoginData_.createBy.id;
  private static final int __ID_siteNo = LoginData_.siteNo.id;
  private static final int __ID_user_type = LoginData_.user_type.id;
  private static final int __ID_updateBy = LoginData_.updateBy.id;
  private static final int __ID_status_pay = LoginData_.status_pay.id;
  private static final int __ID_idcard = LoginData_.idcard.id;
  private static final int __ID_name = LoginData_.name.id;
  private static final int __ID_email = LoginData_.email.id;
  private static final int __ID_username = LoginData_.username.id;
  private static final int __ID_status = LoginData_.status.id;
  private static final int __ID_stationid = LoginData_.stationid.id;
  private static final int __ID_createDate = LoginData_.createDate.id;
  private static final int __ID_occupation = LoginData_.occupation.id;
  private static final int __ID_parent_mobile = LoginData_.parent_mobile.id;
  private static final int __ID_remark = LoginData_.remark.id;
  private static final int __ID_birth = LoginData_.birth.id;
  private static final int __ID_pic_url = LoginData_.pic_url.id;
  private static final int __ID_parent_occupation = LoginData_.parent_occupation.id;

  /**
   * Builds a LoginDataCursor around a native cursor handle for a given transaction; LoginData_
   * exposes one instance of it through getCursorFactory.
   */
  @Internal
  static final class Factory implements CursorFactory<LoginData> {
    @Override
    public Cursor<LoginData> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new LoginDataCursor(tx, cursor, boxStore);
    }
  }

  /**
   * Binds this cursor to its transaction, native handle and store, with LoginData_.__INSTANCE as
   * the entity description.
   */
  public LoginDataCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, LoginData_.__INSTANCE, boxStore);
  }

  /**
   * Returns the key held in _id; a freshly constructed LoginData reports 0 until put writes back
   * its assigned id.
   */
  @Override
  public final long getId(LoginData entity) {
    return ID_GETTER.getId(entity);
  }

  /**
   * Sends every field of entity to the native cursor and returns the id it was stored under.
   * Strings go in fixed groups of four, in LoginData's field order with the ints left out. Each
   * id/value pair must stay together, because a value placed beside another property's id is
   * written under that id.
   */
  @Override
  public final long put(LoginData entity) {
    String id = entity.id;
    // Example: with id null, __id is 0 instead of __ID_id (1), so the first pair sent is 0 and
    // null and nothing is written for id.
    int __id = id != null ? __ID_id : 0;
    String updateDate = entity.updateDate;
    int __id2 = updateDate != null ? __ID_updateDate : 0;
    String orgName = entity.orgName;
    int __id3 = orgName != null ? __ID_orgName : 0;
    String sex = entity.sex;
    int __id4 = sex != null ? __ID_sex : 0;
    // First batch: the 1 in the flag position marks the start of this object's chain of collect
    // calls; the later batches pass 0.
    collect400000(cursor, 0, 1, __id, id, __id2, updateDate, __id3, orgName, __id4, sex);
    String mobile = entity.mobile;
    int __id5 = mobile != null ? __ID_mobile : 0;
    String orgid = entity.orgid;
    int __id6 = orgid != null ? __ID_orgid : 0;
    String is_admin = entity.is_admin;
    int __id7 = is_admin != null ? __ID_is_admin : 0;
    String password = entity.password;
    int __id8 = password != null ? __ID_password : 0;
    // Middle batches pass 0 as the flag and carry four more id/value pairs each.
    collect400000(cursor, 0, 0, __id5, mobile, __id6, orgid, __id7, is_admin, __id8, password);
    String createBy = entity.createBy;
    int __id9 = createBy != null ? __ID_createBy : 0;
    String siteNo = entity.siteNo;
    int __id10 = siteNo != null ? __ID_siteNo : 0;
    String user_type = entity.user_type;
    int __id11 = user_type != null ? __ID_user_type : 0;
    String updateBy = entity.updateBy;
    int __id12 = updateBy != null ? __ID_updateBy : 0;
    collect400000(cursor, 0, 0, __id9, createBy, __id10, siteNo, __id11, user_type, __id12, updateBy);
    String status_pay = entity.status_pay;
    int __id13 = status_pay != null ? __ID_status_pay : 0;
    String idcard = entity.idcard;
    int __id14 = idcard != null ? __ID_idcard : 0;
    String name = entity.name;
    int __id15 = name != null ? __ID_name : 0;
    String email = entity.email;
    int __id16 = email != null ? __ID_email : 0;
    collect400000(cursor, 0, 0, __id13, status_pay, __id14, idcard, __id15, name, __id16, email);
    String username = entity.username;
    int __id17 = username != null ? __ID_username : 0;
    String stationid = entity.stationid;
    int __id18 = stationid != null ? __ID_stationid : 0;
    String createDate = entity.createDate;
    int __id19 = createDate != null ? __ID_createDate : 0;
    String occupation = entity.occupation;
    int __id20 = occupation != null ? __ID_occupation : 0;
    collect400000(cursor, 0, 0, __id17, username, __id18, stationid, __id19, createDate, __id20, occupation);
    String parent_mobile = entity.parent_mobile;
    int __id21 = parent_mobile != null ? __ID_parent_mobile : 0;
    String remark = entity.remark;
    int __id22 = remark != null ? __ID_remark : 0;
    String birth = entity.birth;
    int __id23 = birth != null ? __ID_birth : 0;
    String pic_url = entity.pic_url;
    int __id24 = pic_url != null ? __ID_pic_url : 0;
    // Sixth and last group of four: 24 of the 25 string fields have now been sent, and
    // parent_occupation goes with the final call.
    collect400000(cursor, 0, 0, __id21, parent_mobile, __id22, remark, __id23, birth, __id24, pic_url);
    String parent_occupation = entity.parent_occupation;
    int __id25 = parent_occupation != null ? __ID_parent_occupation : 0;
    // Final call passes entity._id as the key and 2 as the flag that ends the chain. It carries
    // parent_occupation in its first string slot, fills two more string slots and one array slot
    // with 0 and null, then sends sort and status as id/value pairs, with zeros for every
    // remaining slot. The native side returns the id assigned to the object.
    long __assignedId = collect313311(cursor, entity._id, 2, __id25, parent_occupation, 0, null, 0, null, 0, null, __ID_sort, entity.sort, __ID_status, entity.status, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    // Writes the assigned id back so getId and any later put of the same object see the stored
    // key.
    entity._id = __assignedId;
    return __assignedId;
  }
}
