/*
 * Exercises the field customization gRPC service end to end. Each test starts the whole context,
 * whose customization session listens on a free port, and calls the service through a blocking
 * stub over a plaintext channel. The tests cover the entity check, reading diagram resources in a
 * given charset, and adding custom fields. A custom field is written as a new column of the store
 * and only becomes a field of the generated entity after a context restarts with the namespace.
 * Refused calls are checked by the gRPC status code they fail with.
 */
package briletix.framework.customization.diagram;

import static briletix.framework.customization.diagram.DiagramCustomizationMetadataSourceTest.table;
import static briletix.framework.customization.diagram.DiagramCustomizationMetadataSourceTest.tableColumns;
import static briletix.framework.customization.diagram.model.DiagramSeeds.column;
import static briletix.framework.customization.diagram.model.DiagramSeeds.store;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Types;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;

import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelBuilder;
import io.grpc.Status;
import io.grpc.StatusRuntimeException;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import briletix.framework.core.BriletixConfiguration;
import briletix.framework.customization.diagram.model.DiagramColumn;
import briletix.framework.customization.diagram.model.DiagramSeeds;

/**
 * Calls the service over the gRPC server that the program's customization session starts.
 */
class FieldCustomizationServiceTest {

    /**
     * Replaced by the restart in addsACustomFieldSeenAfterTheNextStart, so stop closes whichever
     * context is current.
     */
    AnnotationConfigApplicationContext context;
    ManagedChannel channel;
    FieldCustomizationServiceGrpc.FieldCustomizationServiceBlockingStub stub;

    @BeforeEach
    void start() throws Exception {
        int port;
        // Port 0 lets the system pick a free port; the socket is closed at once so the session's
        // server can bind that port.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        System.setProperty("briletix.customization.port", String.valueOf(port));
        try {
            context = new AnnotationConfigApplicationContext(BriletixConfiguration.class);
        } finally {
            // Set to 0 rather than cleared, so any later context in this JVM binds a free port
            // instead of the default 50051.
            System.setProperty("briletix.customization.port", "0");
        }
        // Plaintext matches the session's server, which is built without transport security.
        channel = ManagedChannelBuilder.forAddress("localhost", port).usePlaintext().build();
        stub = FieldCustomizationServiceGrpc.newBlockingStub(channel);
    }

    @AfterEach
    void stop() {
        // The channel closes first, then the context, whose session shuts its server down on
        // destroy.
        channel.shutdownNow();
        context.close();
    }

    /**
     * Requires the call to fail with StatusRuntimeException and returns its status code for
     * comparison.
     */
    static Status.Code codeOf(org.junit.jupiter.api.function.Executable call) {
        return assertThrows(StatusRuntimeException.class, call).getStatus().getCode();
    }

    @Test
    void answersThatAnEntityIsCustomizable() {
        assertTrue(stub.isEntityCustomizable(IsEntityCustomizableRequest.newBuilder().setClassName("app.entity.Customer").build())
                .getIsCustomizable());
    }

    @Test
    void answersTheContentOfADiagram() throws Exception {
        GetDiagramResponse response = stub.getDiagramContent(GetDiagramContentRequest.newBuilder()
                .setResourceName("diagrams/customer.json").setCharset("UTF-8").build());
        // The content must equal the test resource read as UTF-8, the charset named in the
        // request.
        assertEquals(Files.readString(Path.of("src/test/resources/diagrams/customer.json"), StandardCharsets.UTF_8), response.getContent());
    }

    @Test
    void refusesAMissingDiagramOrAnUnknownCharset() {
        // A missing resource gives NOT_FOUND; an unknown charset name and an unset charset both
        // give INVALID_ARGUMENT.
        assertEquals(Status.Code.NOT_FOUND, codeOf(() -> stub.getDiagramContent(GetDiagramContentRequest.newBuilder()
                .setResourceName("diagrams/none.json").setCharset("UTF-8").build())));
        assertEquals(Status.Code.INVALID_ARGUMENT, codeOf(() -> stub.getDiagramContent(GetDiagramContentRequest.newBuilder()
                .setResourceName("diagrams/customer.json").setCharset("no-such").build())));
        assertEquals(Status.Code.INVALID_ARGUMENT, codeOf(() -> stub.getDiagramContent(GetDiagramContentRequest.newBuilder()
                .setResourceName("diagrams/customer.json").build())));
    }

    /**
     * The table name is the upper-cased namespace plus _CUSTOMER, so custom gives CUSTOM_CUSTOMER
     * and each test works on its own table.
     */
    static void seedCustomer(String namespace) {
        DiagramSeeds.persist(DiagramSeeds.schemaGroup(namespace, table(namespace.toUpperCase() + "_CUSTOMER", "Customer",
                column("id", Types.INTEGER, 10, 0), column("customerName", Types.VARCHAR, 60, 0))));
    }

    /**
     * Every request carries the same customer.json document; fieldType is a type name such as
     * INTEGER, which the store keeps as Types.INTEGER.
     */
    AddCustomFieldResponse addCustomField(String namespace, String className, String fieldName, String fieldType) throws Exception {
        return stub.addCustomField(AddCustomFieldRequest.newBuilder().setNamespace(namespace).setClassName(className)
                .setFieldName(fieldName).setFieldType(fieldType)
                .setDocument(Files.readString(Path.of("src/test/resources/diagrams/customer.json"))).build());
    }

    @Test
    void addsACustomFieldSeenAfterTheNextStart() throws Exception {
        // Seeds through the context started before the test, which DiagramSeeds reaches by
        // BriletixConfiguration.getBean.
        seedCustomer("custom");
        addCustomField("custom", "Customer", "loyaltyPoints", "INTEGER");
        addCustomField("custom", "Customer", "nickname", "VARCHAR");
        DiagramColumn stored = store().createQuery("SELECT c FROM DiagramColumn c WHERE c.propertyName = 'loyaltyPoints'", DiagramColumn.class)
                .getSingleResult();
        assertEquals(Types.INTEGER, stored.getSqlType());
        // Position 2 follows the seeded id and customerName at 0 and 1.
        assertEquals(2, stored.getPosition());
        assertEquals("CUSTOM_CUSTOMER", stored.getTable().getTableName());

        // The running context has no namespace, so the added fields only appear in a context
        // restarted with custom.
        context.close();
        context = DiagramCustomizationMetadataSourceTest.startWithNamespace("custom");
        Class<?> customer = Class.forName("custom.entity.Customer");
        assertEquals(Integer.class, customer.getDeclaredField("loyaltyPoints").getType());
        EntityManager entityManager = BriletixConfiguration.getBean("customizedEntityManagerFactory", EntityManagerFactory.class).createEntityManager();
        // Both custom fields exist as real columns, named the way the mapping test shows:
        // upper-cased without separators.
        assertEquals(List.of("CUSTOMERNAME", "ID", "LOYALTYPOINTS", "NICKNAME"), tableColumns(entityManager, "CUSTOM_CUSTOMER"));
        Object instance = customer.getConstructor().newInstance();
        customer.getMethod("setid", Integer.class).invoke(instance, 1);
        customer.getMethod("setloyaltyPoints", Integer.class).invoke(instance, 40);
        customer.getMethod("setnickname", String.class).invoke(instance, "Bo");
        entityManager.getTransaction().begin();
        entityManager.persist(instance);
        entityManager.getTransaction().commit();
        entityManager.clear();
        // Found by primary key 1, the id set above, after clear forced a new read.
        Object read = entityManager.find(customer, 1);
        assertEquals(40, customer.getMethod("getloyaltyPoints").invoke(read));
        assertEquals("Bo", customer.getMethod("getnickname").invoke(read));
        entityManager.close();
    }

    @Test
    void refusesAnExistingFieldAnUnknownClassOrTypeAndATableMissingFromTheStore() {
        seedCustomer("refused");
        String count = "SELECT COUNT(c) FROM DiagramColumn c";
        // Column count before the refused calls; the final assertion compares it to show that none
        // of them wrote to the store.
        Object columns = store().createQuery(count).getSingleResult();
        // An existing field gives ALREADY_EXISTS, the unknown type NUMBERISH gives
        // INVALID_ARGUMENT, and the classes Nobody and Supplier both give NOT_FOUND.
        assertEquals(Status.Code.ALREADY_EXISTS, codeOf(() -> addCustomField("refused", "Customer", "customerName", "VARCHAR")));
        assertEquals(Status.Code.NOT_FOUND, codeOf(() -> addCustomField("refused", "Nobody", "extra", "VARCHAR")));
        assertEquals(Status.Code.INVALID_ARGUMENT, codeOf(() -> addCustomField("refused", "Customer", "extra", "NUMBERISH")));
        assertEquals(Status.Code.NOT_FOUND, codeOf(() -> addCustomField("refused", "Supplier", "extra", "VARCHAR")));
        assertEquals(columns, store().createQuery(count).getSingleResult());
    }
}
