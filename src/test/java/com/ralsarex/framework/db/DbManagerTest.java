/*
 * Checks the SQLite entity store with two entity types: Car, which has a string _id and a @Table
 * name, and Account, which has an int id and no annotation. The first test takes one database file
 * through save, lookup by id and by where clause, update and delete. The second saves through
 * AfeiDb, then reads and updates the same file through DbHelper. This checks that these entry
 * points see the same rows and that an int id is generated on save.
 */
package com.ralsarex.framework.db;

import com.ralsarex.framework.App;
import com.ralsarex.framework.db.annotation.Table;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Entities stored in SQLite: save, query, update by id and by condition, delete.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class DbManagerTest {

    /**
     * Stored in table T_Car, and the string _id is the key used by findById, update and
     * deleteById.
     */
    @Table(name = "T_Car")
    public static class Car {
        private String _id;
        private String tag;
        private int miles;
        private boolean vip;
        /**
         * Never set, so the test checks that a list field reads back as null rather than as an
         * empty list.
         */
        private java.util.List<String> photos;

        public Car() {
        }

        Car(String id, String tag, int miles, boolean vip) {
            this._id = id;
            this.tag = tag;
            this.miles = miles;
            this.vip = vip;
        }
    }

    public static class Account {
        private int id;
        private String loginName;
    }

    @Test
    public void entitiesRoundTrip() {
        // The counts below assume an empty table, and Robolectric gives each test a new data
        // folder, so test.db starts empty.
        DbManager db = DbManager.create(RuntimeEnvironment.getApplication(), "test.db", false);
        db.save(new Car("1", "沪A12345", 1200, true));
        db.save(new Car("2", "沪B54321", 300, false));

        List<Car> cars = db.findAll(Car.class);
        assertEquals(2, cars.size());
        Car first = db.findById(Car.class, "1");
        assertEquals("沪A12345", first.tag);
        assertEquals(1200, first.miles);
        assertTrue(first.vip);
        assertNull(first.photos);

        first.miles = 1500;
        db.update(first);
        assertEquals(1500, db.findById(Car.class, "1").miles);

        // vip = true is stored as 1, so this condition matches only car "1".
        assertEquals(1, db.findAllByWhere(Car.class, "vip = 1").size());
        db.deleteById(Car.class, "2");
        assertEquals(1, db.findAll(Car.class).size());
        // An empty condition removes every row, as the next assertion checks.
        db.deleteByWhere(Car.class, "");
        assertTrue(db.findAll(Car.class).isEmpty());
    }

    @Test
    public void integerIdIsGeneratedAndTheSameFileIsSharedByItsOtherNames() {
        Account account = new Account();
        account.loginName = "tester";
        AfeiDb.create(RuntimeEnvironment.getApplication(), "test2.db", true).save(account);
        // id was 0 before save, so a positive value shows the generated key was written back into
        // the object.
        assertTrue(account.id > 0);

        // A second handle on test2.db, through a different class, finds the row that AfeiDb wrote.
        DbHelper helper = DbHelper.create(RuntimeEnvironment.getApplication(), "test2.db", false);
        List<Account> found = helper.findAllByWhere(Account.class, "loginName = 'tester'");
        assertEquals(1, found.size());
        assertEquals(account.id, found.get(0).id);

        Account renamed = new Account();
        renamed.loginName = "renamed";
        // renamed has no id set, so the row is picked by the where clause and keeps its id, as the
        // lookup by account.id shows.
        helper.update(renamed, "loginName = 'tester'");
        assertEquals("renamed", helper.findById(Account.class, account.id).loginName);
    }
}
