/*
 * Test fixture that builds unsaved diagram entities with random UUID ids and writes them through
 * the briletix unit of the running context. A context must already be started, since the store is
 * reached through BriletixConfiguration.getBean. Persisting the group alone is enough, as PERSIST
 * cascades carry the schemas and their tables with it.
 */
package briletix.framework.customization.diagram.model;

import java.util.List;
import java.util.UUID;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;

import briletix.framework.core.BriletixConfiguration;

/**
 * Builds diagram models for the tests and persists them in the store of the running context.
 */
public final class DiagramSeeds {

    private DiagramSeeds() {
    }

    /**
     * Property and column names are the same; table and position are left null here.
     */
    public static DiagramColumn column(String name, int sqlType, int size, int decimals) {
        DiagramColumn column = new DiagramColumn();
        column.setId(UUID.randomUUID().toString());
        column.setPropertyName(name);
        column.setColumnName(name);
        column.setSqlType(sqlType);
        column.setSize(size);
        column.setDecimals(decimals);
        return column;
    }

    /**
     * A key of one column at position 0. Both directions of the key-column link are set because
     * the column side holds the join, and the key's table is not set here.
     */
    public static DiagramPrimaryKey primaryKey(DiagramColumn column) {
        DiagramPrimaryKeyColumn primaryKeyColumn = DiagramPrimaryKeyColumn.newBuilder().setColumn(column).setPosition(0).build();
        DiagramPrimaryKey primaryKey = new DiagramPrimaryKey();
        primaryKey.setId(UUID.randomUUID().toString());
        primaryKey.setColumns(List.of(primaryKeyColumn));
        primaryKeyColumn.setPrimaryKey(primaryKey);
        return primaryKey;
    }

    /**
     * A schema group named namespace with one schema holding the tables.
     */
    public static DiagramSchemaGroup schemaGroup(String namespace, DiagramTable... tables) {
        DiagramSchemaGroup group = new DiagramSchemaGroup();
        group.setId(UUID.randomUUID().toString());
        group.setName(namespace);
        DiagramSchema schema = new DiagramSchema();
        schema.setId(UUID.randomUUID().toString());
        schema.setSchemaGroup(group);
        // Each table is linked back to the schema as well, because the schema's table collection
        // is the inverse side.
        schema.setTables(List.of(tables));
        for (DiagramTable table : tables)
            table.setSchema(schema);
        group.setSchemas(List.of(schema));
        return group;
    }

    /**
     * Opens a new entity manager on each call, which the caller must close.
     */
    public static EntityManager store() {
        return BriletixConfiguration.getBean("briletixEntityManagerFactory", EntityManagerFactory.class).createEntityManager();
    }

    /**
     * One transaction; the cascade from the group stores the schemas and tables with it.
     */
    public static void persist(DiagramSchemaGroup group) {
        EntityManager entityManager = store();
        entityManager.getTransaction().begin();
        entityManager.persist(group);
        entityManager.getTransaction().commit();
        entityManager.close();
    }
}
