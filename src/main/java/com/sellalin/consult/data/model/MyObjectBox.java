package com.sellalin.consult.data.model;

import io.objectbox.ModelBuilder;
import io.objectbox.BoxStoreBuilder;

/**
 * Builds the store configuration for LoginData, Schedule and User from the model bytes and their
 * info classes.
 */
public class MyObjectBox {

    /**
     * Each registered info class must match its entity's id and property ids in the model from
     * getModel.
     */
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.a(LoginData_.__INSTANCE);
        builder.a(Schedule_.__INSTANCE);
        builder.a(User_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // The highest entity id is 3, LoginData, and the uid matches that entity's entry below.
        modelBuilder.lastEntityId(3, 8923599468378088398L);
        // The only index is on LoginData.id, which uses this same index id 1 and uid.
        modelBuilder.lastIndexId(1, 390921057325980886L);
        // No relations exist, so both id and uid are 0.
        modelBuilder.lastRelationId(0, 0L);

        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("LoginData");
        // Entity id 3 matches LoginData_.__ENTITY_ID. The last property id, 28, is
        // parent_occupation's.
        entityBuilder.a(3, 8923599468378088398L).b(28, 5199983761875271290L);
        entityBuilder.a(1);
        // _id takes property id 22, so the ids do not follow declaration order.
        entityBuilder.a("_id", 6).a(22, 3961906848599394227L).a(5);
        entityBuilder.a("id", 9).a(1, 6057569758347584608L).a(8).b(1, 390921057325980886L);
        entityBuilder.a("updateDate", 9).a(2, 6648921426207259554L);
        entityBuilder.a("orgName", 9).a(3, 8120020822078172493L);
        entityBuilder.a("sex", 9).a(4, 221398768339057958L);
        entityBuilder.a("mobile", 9).a(5, 5400286188640494377L);
        entityBuilder.a("sort", 5).a(6, 1368422949506462055L).a(4);
        entityBuilder.a("orgid", 9).a(7, 8134953055339975622L);
        entityBuilder.a("is_admin", 9).a(8, 1835075401878692962L);
        entityBuilder.a("password", 9).a(9, 4792718489370865524L);
        entityBuilder.a("createBy", 9).a(10, 2207938078114595154L);
        entityBuilder.a("siteNo", 9).a(11, 1833218337135104554L);
        entityBuilder.a("user_type", 9).a(12, 5865348575989047136L);
        entityBuilder.a("updateBy", 9).a(13, 748402936956895237L);
        entityBuilder.a("status_pay", 9).a(14, 3296093302164445990L);
        entityBuilder.a("idcard", 9).a(15, 5403679537111778221L);
        entityBuilder.a("name", 9).a(16, 5729367003184900103L);
        entityBuilder.a("email", 9).a(17, 4230057538307315362L);
        entityBuilder.a("username", 9).a(18, 4890264199068880498L);
        entityBuilder.a("status", 5).a(19, 3853395172772791302L).a(4);
        entityBuilder.a("stationid", 9).a(20, 6879594568006621369L);
        entityBuilder.a("createDate", 9).a(21, 889409790106478829L);
        // Property ids 23 to 28 follow here because 22 is already held by _id.
        entityBuilder.a("occupation", 9).a(23, 4413541917984275058L);
        entityBuilder.a("parent_mobile", 9).a(24, 1571813550288401391L);
        entityBuilder.a("remark", 9).a(25, 870031806858471472L);
        entityBuilder.a("birth", 9).a(26, 5683089710572170917L);
        entityBuilder.a("pic_url", 9).a(27, 1639296835698897197L);
        entityBuilder.a("parent_occupation", 9).a(28, 5199983761875271290L);
        entityBuilder.b();

        ModelBuilder.EntityBuilder entityBuilder2 = modelBuilder.entity("Schedule");
        // The last property id, 6, is reservationId's; property id 3 is not used.
        entityBuilder2.a(2, 5254513210592521515L).b(6, 1504241432546945868L);
        entityBuilder2.a(1);
        entityBuilder2.a("date", 6).a(1, 6760570383854082941L).a(133);
        entityBuilder2.a("schedule", 9).a(2, 6937746210813051458L);
        entityBuilder2.a("startTimeStamp", 6).a(4, 1322777802084805676L).a(4);
        entityBuilder2.a("endTimeStamp", 6).a(5, 1252976380916587982L).a(4);
        entityBuilder2.a("reservationId", 6).a(6, 1504241432546945868L).a(4);
        entityBuilder2.b();

        ModelBuilder.EntityBuilder entityBuilder3 = modelBuilder.entity("User");
        // Entity id 1; the last property id, 2, belongs to userName.
        entityBuilder3.a(1, 8789154353293630797L).b(2, 1376156903839370027L);
        entityBuilder3.a(1);
        entityBuilder3.a("id", 6).a(1, 5112808207543267379L).a(5);
        entityBuilder3.a("userName", 9).a(2, 1376156903839370027L);
        entityBuilder3.b();

        // The returned bytes go to the BoxStoreBuilder constructor in builder.
        return modelBuilder.build();
    }
}
