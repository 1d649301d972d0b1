/*
 * Writes Schedule objects into ObjectBox. The static property ids read from Schedule_ tell the
 * native store which column each value fills. put packs one entity into a single native call, and
 * the nested Factory lets the store build one of these cursors for each transaction.
 */
package com.sellalin.consult.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "Schedule".
 */
public final class ScheduleCursor extends Cursor<Schedule> {
  private final static Schedule_.ScheduleIdGetter ID_GETTER = Schedule_.__ID_GETTER;

  private final static int __ID_schedule = Schedule_.schedule.id;
  private final static int __ID_startTimeStamp = Schedule_.startTimeStamp.id;
  private final static int __ID_endTimeStamp = Schedule_.endTimeStamp.id;
  private final static int __ID_reservationId = Schedule_.reservationId.id;

  public ScheduleCursor(Transaction tx, long rawCursor, BoxStore boxStore) {
    super(tx, rawCursor, Schedule_.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(Schedule entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public final long put(Schedule entity) {
    String schedule = entity.schedule;
    // A property id of zero tells the store to skip this string slot, so a null schedule text is
    // not written.
    int __id2 = schedule != null ? __ID_schedule : 0;

    long __assignedId = collect313311(cursor, entity.date, 3, __id2, schedule, 0, null, 0, null, 0, null, __ID_startTimeStamp, entity.startTimeStamp, __ID_endTimeStamp, entity.endTimeStamp, __ID_reservationId, entity.reservationId, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0);
    // The id the store reports is copied back into date, keeping the entity's key and the stored
    // key in step.
    entity.date = __assignedId;

    return __assignedId;
  }

  @Internal
  static final class Factory implements CursorFactory<Schedule> {
    @Override
    public Cursor<Schedule> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
      return new ScheduleCursor(tx, cursorHandle, boxStoreForEntities);
    }
  }
}
