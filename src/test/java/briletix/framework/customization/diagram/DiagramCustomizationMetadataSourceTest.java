/*
 * Tests how the customized persistence unit turns a schema group of the store into entity classes
 * when a context starts. Each test seeds the store in one context and closes it. It then starts a
 * second context with briletix.diagram.namespace set, so the customized factory maps the group of
 * that name. The generated classes are reached by reflection under the namespace followed by
 * .entity, and their rows are checked through INFORMATION_SCHEMA.
 */
package briletix.framework.customization.diagram;

import static briletix.framework.customization.diagram.model.DiagramSeeds.column;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.Types;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;

import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import briletix.framework.core.BriletixConfiguration;
import briletix.framework.customization.diagram.model.DiagramColumn;
import briletix.framework.customization.diagram.model.DiagramSeeds;
import briletix.framework.customization.diagram.model.DiagramTable;

class DiagramCustomizationMetadataSourceTest {

    /**
     * Starts the context with the customized unit mapping the namespace.
     */
    static AnnotationConfigApplicationContext startWithNamespace(String namespace) {
        // Cleared in finally, even when the start throws, so later contexts in the same JVM start
        // without a namespace.
        System.setProperty("briletix.diagram.namespace", namespace);
        try {
            return new AnnotationConfigApplicationContext(BriletixConfiguration.class);
        } finally {
            System.clearProperty("briletix.diagram.namespace");
        }
    }

    /**
     * The first column becomes the whole primary key, so at least one column is required or
     * columns[0] throws.
     */
    static DiagramTable table(String tableName, String entityName, DiagramColumn... columns) {
        DiagramTable.Builder builder = DiagramTable.newBuilder().setTableName(tableName).setEntityName(entityName)
                .setPrimaryKey(DiagramSeeds.primaryKey(columns[0]));
        for (DiagramColumn column : columns)
            builder.addColumn(column);
        return builder.build();
    }

    /**
     * Reads the physical column names of the table, sorted by name, so assertions check the
     * created table rather than the entity metadata; tableName must match the stored case, such as
     * MAPPING_CUSTOMER.
     */
    static List<?> tableColumns(EntityManager entityManager, String tableName) {
        return entityManager.createNativeQuery("SELECT COLUMN_NAME FROM INFORMATION_SCHEMA.COLUMNS WHERE TABLE_NAME = ? ORDER BY COLUMN_NAME")
                .setParameter(1, tableName).getResultList();
    }

    @Test
    void mapsTheTablesOfANamespaceAsGeneratedEntities() throws Exception {
        // Seeding is committed and its context closed before the namespace context starts, because
        // the customized factory maps the store when that context starts.
        try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(BriletixConfiguration.class)) {
            DiagramSeeds.persist(DiagramSeeds.schemaGroup("mapping",
                    table("MAPPING_CUSTOMER", "Customer", column("id", Types.INTEGER, 10, 0), column("customerName", Types.VARCHAR, 60, 0)),
                    table("MAPPING_PURCHASE", "Purchase", column("id", Types.INTEGER, 10, 0), column("total", Types.DECIMAL, 10, 2)),
                    table("MAPPING_ORDER", "Order", column("ID", Types.INTEGER, 10, 0), column("CUSTOMER_NAME", Types.VARCHAR, 60, 0)),
                    table("MAPPING_ITEM", "Item", column("Id", Types.INTEGER, 10, 0))));
        }
        try (AnnotationConfigApplicationContext context = startWithNamespace("mapping")) {
            Class<?> customer = Class.forName("mapping.entity.Customer");
            assertEquals(String.class, customer.getDeclaredField("customerName").getType());
            // The DECIMAL column with 10 digits and 2 decimals maps to Double.
            assertEquals(Double.class, Class.forName("mapping.entity.Purchase").getDeclaredField("total").getType());
            // Upper-underscore and short upper-camel property names map as lower-camel fields.
            assertEquals(String.class, Class.forName("mapping.entity.Order").getDeclaredField("customerName").getType());
            assertEquals(Integer.class, Class.forName("mapping.entity.Item").getDeclaredField("id").getType());

            EntityManager entityManager = BriletixConfiguration.getBean("customizedEntityManagerFactory", EntityManagerFactory.class).createEntityManager();
            Object instance = customer.getConstructor().newInstance();
            // Generated accessors are set or get followed by the field name unchanged, hence setid
            // and setcustomerName.
            customer.getMethod("setid", Integer.class).invoke(instance, 7);
            customer.getMethod("setcustomerName", String.class).invoke(instance, "Ada");
            entityManager.getTransaction().begin();
            entityManager.persist(instance);
            entityManager.getTransaction().commit();
            // Detaches the persisted instance, so the query below builds a new one from the row.
            entityManager.clear();

            List<?> customers = entityManager.createQuery("SELECT c FROM Customer c").getResultList();
            assertEquals("Ada", customer.getMethod("getcustomerName").invoke(customers.get(0)));
            // Physical columns are the field names upper-cased without separators: customerName
            // becomes CUSTOMERNAME.
            assertEquals(List.of("CUSTOMERNAME", "ID"), tableColumns(entityManager, "MAPPING_CUSTOMER"));
            assertEquals(List.of("ID", "TOTAL"), tableColumns(entityManager, "MAPPING_PURCHASE"));
            entityManager.close();
        }
    }

    @Test
    void aTableThatCannotBeMappedIsLogged() {
        DiagramColumn untyped = column("note", Types.VARCHAR, 60, 0);
        // A column without sqlType cannot be mapped; the namespace context must still start and
        // only report the error.
        untyped.setSqlType(null);
        try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(BriletixConfiguration.class)) {
            DiagramSeeds.persist(DiagramSeeds.schemaGroup("broken", table("BROKEN_NOTE", "Note", column("id", Types.INTEGER, 10, 0), untyped)));
        }
        PrintStream standardError = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Standard error is swapped before the start so the error printed during it is captured,
        // and restored in finally even if the assertion fails.
        System.setErr(new PrintStream(log, true));
        try (AnnotationConfigApplicationContext context = startWithNamespace("broken")) {
            assertTrue(log.toString().contains("Error generating entity mappings of broken"));
        } finally {
            System.setErr(standardError);
        }
    }

    @Test
    void aNamespaceWithoutSchemaGroupMapsNoEntity() {
        // No group is named nowhere, so the factory builds with an empty metamodel and still hands
        // out entity managers.
        try (AnnotationConfigApplicationContext context = startWithNamespace("nowhere")) {
            EntityManagerFactory factory = BriletixConfiguration.getBean("customizedEntityManagerFactory", EntityManagerFactory.class);
            assertTrue(factory.getMetamodel().getEntities().isEmpty());
            factory.createEntityManager().close();
        }
    }

    @Test
    void aUnitWithoutNamespaceFails() {
        // Called without a context or properties; a missing namespace raises NullPointerException
        // carrying this message.
        NullPointerException exception = assertThrows(NullPointerException.class,
                () -> new DiagramCustomizationMetadataSource().getEntityMappings(Map.of(), null, null));
        assertEquals("Missing property briletix.diagram.namespace", exception.getMessage());
    }
}
