package briletix.framework.customization.diagram.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.Types;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;

import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import briletix.framework.core.BriletixConfiguration;

class DiagramStoreTest {

    static DiagramColumn column(String name, int sqlType) {
        DiagramColumn column = new DiagramColumn();
        column.setId(java.util.UUID.randomUUID().toString());
        column.setPropertyName(name);
        column.setColumnName(name);
        column.setSqlType(sqlType);
        column.setSize(10);
        column.setDecimals(0);
        return column;
    }

    @Test
    void persistsASchemaGroupWithItsTablesAndKeys() {
        try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(BriletixConfiguration.class)) {
            DiagramColumn countryId = column("id", Types.INTEGER);
            DiagramTable country = DiagramTable.newBuilder().setTableName("STORE_COUNTRY").setEntityName("StoreCountry")
                    .addColumn(countryId).build();

            DiagramColumn id = column("id", Types.INTEGER);
            DiagramColumn code = column("code", Types.VARCHAR);
            DiagramColumn countryColumn = column("countryId", Types.INTEGER);
            DiagramPrimaryKeyColumn primaryKeyColumn = DiagramPrimaryKeyColumn.newBuilder().setColumn(id).setPosition(0).build();
            DiagramPrimaryKey primaryKey = new DiagramPrimaryKey();
            primaryKey.setId(java.util.UUID.randomUUID().toString());
            primaryKey.setColumns(List.of(primaryKeyColumn));
            primaryKeyColumn.setPrimaryKey(primaryKey);
            DiagramTable city = DiagramTable.newBuilder().setTableName("STORE_CITY").setEntityName("StoreCity")
                    .addColumn(id).addColumn(code).addColumn(countryColumn).setPrimaryKey(primaryKey)
                    .addUniqueKey(DiagramUniqueKey.newBuilder().setName("UK_CODE")
                            .addUniqueColumn(DiagramUniqueKeyColumn.newBuilder().setColumn(code).build()).build())
                    .addForeignKey(DiagramForeignKey.newBuilder().setName("FK_COUNTRY").setReferencedTable(country)
                            .setDeleteAction(DiagramForeignKeyAction.CASCADE)
                            .addColumn(DiagramForeignKeyColumn.newBuilder().setColumn(countryColumn).build())
                            .addReference(DiagramForeignKeyReference.newBuilder().setColumn(countryId).build()).build())
                    .build();

            DiagramSchemaGroup group = new DiagramSchemaGroup();
            group.setId(java.util.UUID.randomUUID().toString());
            group.setName("store");
            DiagramSchema schema = new DiagramSchema();
            schema.setId(java.util.UUID.randomUUID().toString());
            schema.setSchemaGroup(group);
            schema.setTables(List.of(city, country));
            city.setSchema(schema);
            country.setSchema(schema);
            group.setSchemas(List.of(schema));

            EntityManagerFactory factory = BriletixConfiguration.getBean("briletixEntityManagerFactory", EntityManagerFactory.class);
            EntityManager entityManager = factory.createEntityManager();
            entityManager.getTransaction().begin();
            entityManager.persist(group);
            entityManager.getTransaction().commit();
            entityManager.close();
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
            assertEquals(0, uniqueColumn.getPosition());
            DiagramForeignKey foreignKey = readCity.getForeignKeys().iterator().next();
            assertEquals("STORE_COUNTRY", foreignKey.getReferencedTable().getTableName());
            assertEquals(DiagramForeignKeyAction.CASCADE, foreignKey.getDeleteAction());
            assertEquals("countryId", foreignKey.getColumns().iterator().next().getColumn().getPropertyName());
            assertEquals(countryId.getId(), foreignKey.getReferences().iterator().next().getColumn().getId());
            reader.close();
        }
    }
}
