/*
 * Room implementation of PartyRoomDao for the party table, run as suspend calls through
 * CoroutinesRoom. insert writes only partyName with INSERT OR REPLACE and returns the row ids, and
 * delete clears the whole table. Each call opens its own transaction and marks it successful only
 * after its statement finishes, so an exception ends the transaction without committing.
 */
package in.elveza.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import in.elveza.pojo.room.Party;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class PartyRoomDao_Impl implements PartyRoomDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Party> __insertionAdapterOfParty;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public PartyRoomDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfParty = new EntityInsertionAdapter<Party>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `party` (`partyName`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Party value) {
        // A null partyName is bound as SQL NULL rather than being passed to bindString.
        if (value.partyName == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.partyName);
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM party";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final List<? extends Party> parties,
      Continuation<? super List<Long>> continuation) {
    // The true argument tells Room to run this callable as a transactional write.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfParty.insertAndReturnIdsList(parties);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // The shared statement is released after the transaction ends, on failure as well, so
          // the next delete can reuse it.
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * The party entity needs no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
