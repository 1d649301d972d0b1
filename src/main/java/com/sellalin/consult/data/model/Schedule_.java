/*
 * Describes the Schedule entity to ObjectBox: its class, database name, entity id, each persisted
 * field as a Property, the id getter and the cursor factory. The store reads these through the
 * EntityInfo getters, and queries use the static Property fields to name columns.
 */
package com.sellalin.consult.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox generated properties for "Schedule". Can be used for QueryBuilder and for referencing DB names.
 */
public final class Schedule_ implements EntityInfo<Schedule> {

  public static final Class<Schedule> __ENTITY_CLASS = Schedule.class;

  public static final String __DB_NAME = "Schedule";

  public static final int __ENTITY_ID = 2;

  public static final String __ENTITY_NAME = "Schedule";

  public static final CursorFactory<Schedule> __CURSOR_FACTORY = new ScheduleCursor.Factory();

  @Internal
  static final ScheduleIdGetter __ID_GETTER = new ScheduleIdGetter();

  public final static Schedule_ __INSTANCE = new Schedule_();

  /**
   * The Property arguments are its position in the list, model property id, type, field name, an
   * id flag and database name. The flag marks date as the key.
   */
  public final static Property<Schedule> date = new Property<>(__INSTANCE, 0, 1, long.class, "date", true, "date");

  public final static Property<Schedule> schedule = new Property<>(__INSTANCE, 1, 2, String.class, "schedule");

  /**
   * Model property ids jump from 2 to 4, so they need not run consecutively. ScheduleCursor reads
   * them from these fields, so the two stay matched.
   */
  public final static Property<Schedule> startTimeStamp = new Property<>(__INSTANCE, 2, 4, long.class, "startTimeStamp");

  public final static Property<Schedule> endTimeStamp = new Property<>(__INSTANCE, 3, 5, long.class, "endTimeStamp");

  public final static Property<Schedule> reservationId = new Property<>(__INSTANCE, 4, 6, long.class, "reservationId");

  public final static Property<Schedule>[] __ALL_PROPERTIES = new Property[] {
      date,
      schedule,
      startTimeStamp,
      endTimeStamp,
      reservationId
  };

  /**
   * Using date as the id means each calendar day holds at most one stored Schedule.
   */
  public final static Property<Schedule> __ID_PROPERTY = date;

  @Override
  public Class<Schedule> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Property<Schedule>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<Schedule> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<Schedule> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<Schedule> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  /**
   * Reads the key straight from date, the field used as id.
   */
  @Internal
  static final class ScheduleIdGetter implements IdGetter<Schedule> {
    @Override
    public long getId(Schedule object) {
      return object.date;
    }
  }
}
