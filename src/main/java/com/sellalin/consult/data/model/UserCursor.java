/*
 * Writes User objects into ObjectBox. put sends the id and user name to the store in one native
 * call and stores the returned id back on the entity, and Factory builds a cursor for each
 * transaction.
 */
package com.sellalin.consult.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "User".
 */
public final class UserCursor extends Cursor<User> {
  private final static User_.UserIdGetter ID_GETTER = User_.__ID_GETTER;

  private final static int __ID_userName = User_.userName.id;

  public UserCursor(Transaction tx, long rawCursor, BoxStore boxStore) {
    super(tx, rawCursor, User_.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(User entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public final long put(User entity) {
    String userName = entity.userName;
    // A null user name is passed with property id zero, which tells the store to leave that slot
    // empty.
    int __id2 = userName != null ? __ID_userName : 0;

    long __assignedId = collect313311(cursor, entity.id, 3, __id2, userName, 0, null, 0, null, 0, null, 0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0);
    // An input id of zero gets a fresh id from the store. Copying it back here makes later puts
    // update the same object.
    entity.id = __assignedId;

    return __assignedId;
  }

  @Internal
  static final class Factory implements CursorFactory<User> {
    @Override
    public Cursor<User> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
      return new UserCursor(tx, cursorHandle, boxStoreForEntities);
    }
  }
}
