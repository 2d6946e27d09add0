/*
 * Round-trips a whole diagram through the briletix store. It builds two tables, one carrying
 * primary, unique and foreign keys that reference the other, and persists them under the group
 * named store. It then empties the shared cache and reads them back through a new entity manager,
 * checking each relationship and the positions the builders assigned.
 */
package briletix.framework.customization.diagram.model;

import static briletix.framework.customization.diagram.model.DiagramSeeds.column;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.Types;
import java.util.Map;
import java.util.stream.Collectors;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;

import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import briletix.framework.core.BriletixConfiguration;

class DiagramStoreTest {

    @Test
    void persistsASchemaGroupWithItsTablesAndKeys() {
        try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(BriletixConfiguration.class)) {
            DiagramColumn countryId = column("id", Types.INTEGER, 10, 0);
            // The country table has no primary key; it serves only as the table the foreign key
            // references.
            DiagramTable country = DiagramTable.newBuilder().setTableName("STORE_COUNTRY").setEntityName("StoreCountry")
                    .addColumn(countryId).build();

            DiagramColumn id = column("id", Types.INTEGER, 10, 0);
            DiagramColumn code = column("code", Types.VARCHAR, 10, 0);
            DiagramColumn countryColumn = column("countryId", Types.INTEGER, 10, 0);
            // Columns are added in the order id, code, countryId, which the read-back shows as
            // positions 0, 1 and 2.
            DiagramTable city = DiagramTable.newBuilder().setTableName("STORE_CITY").setEntityName("StoreCity")
                    .addColumn(id).addColumn(code).addColumn(countryColumn).setPrimaryKey(DiagramSeeds.primaryKey(id))
                    .addUniqueKey(DiagramUniqueKey.newBuilder().setName("UK_CODE")
                            .addUniqueColumn(DiagramUniqueKeyColumn.newBuilder().setColumn(code).build()).build())
                    .addForeignKey(DiagramForeignKey.newBuilder().setName("FK_COUNTRY").setReferencedTable(country)
                            .setDeleteAction(DiagramForeignKeyAction.CASCADE)
                            .addColumn(DiagramForeignKeyColumn.newBuilder().setColumn(countryColumn).build())
                            .addReference(DiagramForeignKeyReference.newBuilder().setColumn(countryId).build()).build())
                    .build();
            // City and country go into one schema and one transaction, so the referenced country
            // is stored along with the city.
            DiagramSeeds.persist(DiagramSeeds.schemaGroup("store", city, country));

            EntityManagerFactory factory = BriletixConfiguration.getBean("briletixEntityManagerFactory", EntityManagerFactory.class);
            // Emptying the shared cache makes the reads below come from the database, not from the
            // objects just persisted.
            factory.getCache().evictAll();
            EntityManager reader = factory.createEntityManager();
            DiagramSchemaGroup read = reader.createQuery("SELECT sg FROM DiagramSchemaGroup sg WHERE sg.name = 'store'", DiagramSchemaGroup.class)
                    .getSingleResult();
            assertEquals(2, read.getSchemas().iterator().next().getTables().size());
            DiagramTable readCity = reader.find(DiagramTable.class, city.getId());
            Map<String, Integer> positions = readCity.getColumns().stream()
                    .collect(Collectors.toMap(DiagramColumn::getPropertyName, DiagramColumn::getPosition));
            assertEquals(Map.of("id", 0, "code", 1, "countryId", 2), positions);
            assertEquals("id", readCity.getPrimaryKey().getColumns().iterator().next().getColumn().getPropertyName());
            DiagramUniqueKeyColumn uniqueColumn = readCity.getUniqueKeys().iterator().next().getUniqueColumns().iterator().next();
            assertEquals("code", uniqueColumn.getColumn().getPropertyName());
            // The test never sets this position, so the builders number unique key columns from 0.
            assertEquals(0, uniqueColumn.getPosition());
            DiagramForeignKey foreignKey = readCity.getForeignKeys().iterator().next();
            assertEquals("STORE_COUNTRY", foreignKey.getReferencedTable().getTableName());
            assertEquals(DiagramForeignKeyAction.CASCADE, foreignKey.getDeleteAction());
            assertEquals("countryId", foreignKey.getColumns().iterator().next().getColumn().getPropertyName());
            // Compared by id, since the column read back is a different object from countryId.
            assertEquals(countryId.getId(), foreignKey.getReferences().iterator().next().getColumn().getId());
            reader.close();
        }
    }
}
