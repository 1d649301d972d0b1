/*
 * Describes the LoginData entity to ObjectBox: its names, entity id 3, one Property per field, the
 * key property, and how to read the key and build a cursor. Each Property records the field's
 * ordinal, its property id in the stored model, its Java type and its name. LoginDataCursor copies
 * those ids for put and MyObjectBox repeats them when it builds the model, so the three must
 * change together. The interface methods only return values declared here.
 */
package com.sellalin.consult.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class LoginData_ implements EntityInfo<LoginData> {

  public static final String __DB_NAME = "LoginData";

  /**
   * Must match getEntityId and MyObjectBox's id(3, ...) and lastEntityId(3, ...) for LoginData.
   */
  public static final int __ENTITY_ID = 3;

  public static final String __ENTITY_NAME = "LoginData";

  public static final Class<LoginData> __ENTITY_CLASS = LoginData.class;

  /**
   * Created before the Property fields because each of them passes it to its constructor. Static
   * fields initialize top to bottom, so moving it below them would give every Property a null
   * entity.
   */
  public static final LoginData_ __INSTANCE = new LoginData_();

  // Properties
  public static final Property<LoginData> _id = new Property<>(__INSTANCE, 0, 22, long.class, "_id", true, "_id");

  /**
   * After __INSTANCE come the ordinal and the property id. They are equal here (1, 1) and up to
   * createDate (21, 21), while _id has ordinal 0 and id 22.
   */
  public static final Property<LoginData> id = new Property<>(__INSTANCE, 1, 1, String.class, "id");

  public static final Property<LoginData> updateDate = new Property<>(__INSTANCE, 2, 2, String.class, "updateDate");

  public static final Property<LoginData> orgName = new Property<>(__INSTANCE, 3, 3, String.class, "orgName");

  public static final Property<LoginData> sex = new Property<>(__INSTANCE, 4, 4, String.class, "sex");

  public static final Property<LoginData> mobile = new Property<>(__INSTANCE, 5, 5, String.class, "mobile");

  /**
   * One of the two int properties; LoginDataCursor sends it as an id/value pair in its final
   * collect call, not in a string batch.
   */
  public static final Property<LoginData> sort = new Property<>(__INSTANCE, 6, 6, int.class, "sort");

  public static final Property<LoginData> orgid = new Property<>(__INSTANCE, 7, 7, String.class, "orgid");

  public static final Property<LoginData> is_admin = new Property<>(__INSTANCE, 8, 8, String.class, "is_admin");

  public static final Property<LoginData> password = new Property<>(__INSTANCE, 9, 9, String.class, "password");

  public static final Property<LoginData> createBy = new Property<>(__INSTANCE, 10, 10, String.class, "createBy");

  public static final Property<LoginData> siteNo = new Property<>(__INSTANCE, 11, 11, String.class, "siteNo");

  public static final Property<LoginData> user_type = new Property<>(__INSTANCE, 12, 12, String.class, "user_type");

  public static final Property<LoginData> updateBy = new Property<>(__INSTANCE, 13, 13, String.class, "updateBy");

  public static final Property<LoginData> status_pay = new Property<>(__INSTANCE, 14, 14, String.class, "status_pay");

  public static final Property<LoginData> idcard = new Property<>(__INSTANCE, 15, 15, String.class, "idcard");

  public static final Property<LoginData> name = new Property<>(__INSTANCE, 16, 16, String.class, "name");

  public static final Property<LoginData> email = new Property<>(__INSTANCE, 17, 17, String.class, "email");

  public static final Property<LoginData> username = new Property<>(__INSTANCE, 18, 18, String.class, "username");

  public static final Property<LoginData> status = new Property<>(__INSTANCE, 19, 19, int.class, "status");

  public static final Property<LoginData> stationid = new Property<>(__INSTANCE, 20, 20, String.class, "stationid");

  public static final Property<LoginData> createDate = new Property<>(__INSTANCE, 21, 21, String.class, "createDate");

  /**
   * Ordinal 22 but property id 23: id 22 is already taken by _id, so from here the ids run one
   * ahead of the ordinals, up to 28 for parent_occupation, matching MyObjectBox.
   */
  public static final Property<LoginData> occupation = new Property<>(__INSTANCE, 22, 23, String.class, "occupation");

  public static final Property<LoginData> parent_mobile = new Property<>(__INSTANCE, 23, 24, String.class, "parent_mobile");

  public static final Property<LoginData> remark = new Property<>(__INSTANCE, 24, 25, String.class, "remark");

  public static final Property<LoginData> birth = new Property<>(__INSTANCE, 25, 26, String.class, "birth");

  public static final Property<LoginData> pic_url = new Property<>(__INSTANCE, 26, 27, String.class, "pic_url");

  public static final Property<LoginData> parent_occupation = new Property<>(__INSTANCE, 27, 28, String.class, "parent_occupation");

  /**
   * Listed in ordinal order 0 through 27, so each property's index in this array equals its
   * ordinal; there are 28 entries.
   */
  public static final Property<LoginData>[] __ALL_PROPERTIES = new Property[]{
      _id,
      id,
      updateDate,
      orgName,
      sex,
      mobile,
      sort,
      orgid,
      is_admin,
      password,
      createBy,
      siteNo,
      user_type,
      updateBy,
      status_pay,
      idcard,
      name,
      email,
      username,
      status,
      stationid,
      createDate,
      occupation,
      parent_mobile,
      remark,
      birth,
      pic_url,
      parent_occupation
  };
  /**
   * _id is the key property, the one whose value put assigns and writes back.
   */
  public static final Property<LoginData> __ID_PROPERTY = _id;

  @Override
  public Class<LoginData> getEntityClass() {
    return LoginData.class;
  }

  /**
   * Repeats __ENTITY_ID as a literal, so a change to one must be made to both.
   */
  @Override
  public int getEntityId() {
    return 3;
  }

  /**
   * Entity name and database name are the same string, which MyObjectBox also passes to
   * modelBuilder.entity.
   */
  @Override
  public String getEntityName() {
    return "LoginData";
  }

  @Override
  public String getDbName() {
    return "LoginData";
  }

  @Override
  public Property<LoginData> getIdProperty() {
    return __ID_PROPERTY;
  }

  /**
   * Returns the getter declared below, which LoginDataCursor also keeps as ID_GETTER.
   */
  @Override
  public IdGetter<LoginData> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public Property<LoginData>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  /**
   * Gives ObjectBox the factory that creates LoginDataCursor instances.
   */
  @Override
  public CursorFactory<LoginData> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  /**
   * Reads the key straight from the _id field.
   */
  @Internal
  static final class LoginDataIdGetter implements IdGetter<LoginData> {
    @Override
    public long getId(LoginData object) {
      return object._id;
    }
  }

  /**
   * The getter holds no state, so this one instance serves every call.
   */
  @Internal
  static final LoginDataIdGetter __ID_GETTER = new LoginDataIdGetter();

  /**
   * One factory instance, returned by getCursorFactory on every call.
   */
  public static final CursorFactory<LoginData> __CURSOR_FACTORY = new LoginDataCursor.Factory();
}
