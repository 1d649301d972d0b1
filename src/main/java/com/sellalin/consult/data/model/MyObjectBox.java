/*
 * Builds the ObjectBox model for three entities, LoginData, Schedule and User, and returns a
 * BoxStoreBuilder that knows them. getModel describes each entity's id, properties, property
 * types, flags and the one index as a byte array. builder pairs that model with the EntityInfo
 * instances LoginData_, Schedule_ and User_. The entity and property ids here must match those in
 * the EntityInfo classes, and each id is passed together with a fixed long value.
 */
package com.sellalin.consult.data.model;

import io.objectbox.ModelBuilder;
import io.objectbox.BoxStoreBuilder;

public class MyObjectBox {

    /**
     * Each call creates a new builder and rebuilds the model bytes; the entity registrations must
     * cover every entity named in getModel.
     */
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(LoginData_.__INSTANCE);
        builder.entity(Schedule_.__INSTANCE);
        builder.entity(User_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // The highest entity id in use is 3 (LoginData); Schedule uses 2 and User uses 1.
        modelBuilder.lastEntityId(3, 8923599468378088398L);
        // Only one index exists, the one on LoginData's id, so the last index id is 1.
        modelBuilder.lastIndexId(1, 390921057325980886L);
        // No relations are declared, so the last relation id is 0.
        modelBuilder.lastRelationId(0, 0L);

        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("LoginData");
        // LoginData has entity id 3, and lastPropertyId is 28 because parent_occupation carries
        // the highest property id.
        entityBuilder.id(3, 8923599468378088398L).lastPropertyId(28, 5199983761875271290L);
        entityBuilder.flags(1);
        // _id has property id 22 even though it is listed first, as in LoginData_. The second
        // argument of property follows the field's Java type in LoginData: the long _id gets 6,
        // every String gets 9, and the int fields sort and status get 5.
        entityBuilder.property("_id", 6).id(22, 3961906848599394227L).flags(1);
        // The indexed field; its indexId(1, ...) is the same pair that lastIndexId records above.
        entityBuilder.property("id", 9).id(1, 6057569758347584608L).flags(8).indexId(1, 390921057325980886L);
        entityBuilder.property("updateDate", 9).id(2, 6648921426207259554L);
        entityBuilder.property("orgName", 9).id(3, 8120020822078172493L);
        entityBuilder.property("sex", 9).id(4, 221398768339057958L);
        entityBuilder.property("mobile", 9).id(5, 5400286188640494377L);
        // sort and status are the only LoginData properties given flags(4), and both are ints.
        entityBuilder.property("sort", 5).id(6, 1368422949506462055L).flags(4);
        entityBuilder.property("orgid", 9).id(7, 8134953055339975622L);
        entityBuilder.property("is_admin", 9).id(8, 1835075401878692962L);
        entityBuilder.property("password", 9).id(9, 4792718489370865524L);
        entityBuilder.property("createBy", 9).id(10, 2207938078114595154L);
        entityBuilder.property("siteNo", 9).id(11, 1833218337135104554L);
        entityBuilder.property("user_type", 9).id(12, 5865348575989047136L);
        entityBuilder.property("updateBy", 9).id(13, 748402936956895237L);
        entityBuilder.property("status_pay", 9).id(14, 3296093302164445990L);
        entityBuilder.property("idcard", 9).id(15, 5403679537111778221L);
        entityBuilder.property("name", 9).id(16, 5729367003184900103L);
        entityBuilder.property("email", 9).id(17, 4230057538307315362L);
        entityBuilder.property("username", 9).id(18, 4890264199068880498L);
        entityBuilder.property("status", 5).id(19, 3853395172772791302L).flags(4);
        entityBuilder.property("stationid", 9).id(20, 6879594568006621369L);
        entityBuilder.property("createDate", 9).id(21, 889409790106478829L);
        // Property id 22 is skipped here because _id holds it, so occupation takes 23.
        entityBuilder.property("occupation", 9).id(23, 4413541917984275058L);
        entityBuilder.property("parent_mobile", 9).id(24, 1571813550288401391L);
        entityBuilder.property("remark", 9).id(25, 870031806858471472L);
        entityBuilder.property("birth", 9).id(26, 5683089710572170917L);
        entityBuilder.property("pic_url", 9).id(27, 1639296835698897197L);
        entityBuilder.property("parent_occupation", 9).id(28, 5199983761875271290L);
        entityBuilder.entityDone();

        // Schedule has entity id 2 and property ids 1, 2, 4, 5 and 6; no property uses id 3, and
        // lastPropertyId is 6.
        ModelBuilder.EntityBuilder entityBuilder2 = modelBuilder.entity("Schedule");
        entityBuilder2.id(2, 5254513210592521515L).lastPropertyId(6, 1504241432546945868L);
        entityBuilder2.flags(1);
        entityBuilder2.property("date", 6).id(1, 6760570383854082941L).flags(129);
        entityBuilder2.property("schedule", 9).id(2, 6937746210813051458L);
        entityBuilder2.property("startTimeStamp", 6).id(4, 1322777802084805676L).flags(4);
        entityBuilder2.property("endTimeStamp", 6).id(5, 1252976380916587982L).flags(4);
        entityBuilder2.property("reservationId", 6).id(6, 1504241432546945868L).flags(4);
        entityBuilder2.entityDone();

        // User has entity id 1 and two properties, id and userName, with property ids 1 and 2.
        ModelBuilder.EntityBuilder entityBuilder3 = modelBuilder.entity("User");
        entityBuilder3.id(1, 8789154353293630797L).lastPropertyId(2, 1376156903839370027L);
        entityBuilder3.flags(1);
        entityBuilder3.property("id", 6).id(1, 5112808207543267379L).flags(1);
        entityBuilder3.property("userName", 9).id(2, 1376156903839370027L);
        entityBuilder3.entityDone();

        // The finished model is returned as bytes and passed to the BoxStoreBuilder constructor in
        // builder.
        return modelBuilder.build();
    }
}
