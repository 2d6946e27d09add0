/*
 * Serves a gRPC field-customization service that reports every entity as customizable, returns a
 * classpath resource as text in a requested charset, and adds a custom field to a class. Adding a
 * field first checks the JSON diagram document in the request: the class must appear in it and the
 * field name must be new. It then turns the type name into a JDBC type number. Only after those
 * checks does it open a JPA transaction that finds the table and persists a new column at its end.
 */
package briletix.framework.customization.diagram;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.jayway.jsonpath.Configuration;
import com.jayway.jsonpath.JsonPath;
import com.jayway.jsonpath.Option;
import com.jayway.jsonpath.spi.json.GsonJsonProvider;

import io.grpc.Status;
import io.grpc.stub.StreamObserver;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.sql.JDBCType;
import java.util.List;
import java.util.UUID;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;

import briletix.framework.core.BriletixConfiguration;
import briletix.framework.customization.diagram.model.DiagramColumn;
import briletix.framework.customization.diagram.model.DiagramTable;

class FieldCustomizationBindableService extends FieldCustomizationServiceGrpc.FieldCustomizationServiceImplBase {

    /**
     * The Gson provider makes reads return Gson elements, and ALWAYS_RETURN_LIST keeps every
     * result a list, so the field lookup can assign it to a JsonArray.
     */
    private static final Configuration JSON_PATH_CONFIGURATION = Configuration.builder()
            .jsonProvider(new GsonJsonProvider())
            .options(Option.ALWAYS_RETURN_LIST)
            .build();

    /**
     * The %s is replaced by the class name; the filter keeps cells with that runtime class and
     * name and yields each one's fields array.
     */
    private static final String JSON_PATH_FIELDS = "$.cells[?(@.runtimeClass == 'cronos.widgets.joint.uml.Class' && @.name == '%s')].fields";

    @Override
    public void isEntityCustomizable(IsEntityCustomizableRequest request, StreamObserver<IsEntityCustomizableResponse> responseObserver) {
        // Answers true for every request without reading it.
        responseObserver.onNext(IsEntityCustomizableResponse.newBuilder().setIsCustomizable(true).build());
        responseObserver.onCompleted();
    }

    @Override
    public void getDiagramContent(GetDiagramContentRequest request, StreamObserver<GetDiagramResponse> responseObserver) {
        // The resource is read through the context class loader and decoded with the charset.
        Charset charset;
        try {
            // Unsupported or malformed names throw subclasses of IllegalArgumentException, which
            // become INVALID_ARGUMENT before any resource is opened.
            charset = Charset.forName(request.getCharset());
        } catch (IllegalArgumentException exception) {
            responseObserver.onError(Status.INVALID_ARGUMENT.withDescription("Unknown charset " + request.getCharset()).asRuntimeException());
            return;
        }
        // A missing resource gives a null stream; try-with-resources skips closing null, so the
        // check below can report NOT_FOUND.
        try (InputStream inputStream = Thread.currentThread().getContextClassLoader().getResourceAsStream(request.getResourceName())) {
            if (inputStream == null) {
                responseObserver.onError(Status.NOT_FOUND.withDescription("No resource " + request.getResourceName()).asRuntimeException());
                return;
            }
            responseObserver.onNext(GetDiagramResponse.newBuilder().setContent(new String(inputStream.readAllBytes(), charset)).build());
            responseObserver.onCompleted();
        } catch (IOException exception) {
            responseObserver.onError(Status.INTERNAL.withCause(exception).asRuntimeException());
        }
    }

    @Override
    public void addCustomField(AddCustomFieldRequest request, StreamObserver<AddCustomFieldResponse> responseObserver) {
        // One list of fields for each class cell of that name in the document.
        JsonArray classFields = JsonPath.using(JSON_PATH_CONFIGURATION).parse(request.getDocument())
                .read(String.format(JSON_PATH_FIELDS, request.getClassName()));
        // Empty means no cell matched both conditions.
        if (classFields.size() == 0) {
            responseObserver.onError(Status.NOT_FOUND.withDescription("No class " + request.getClassName() + " in the document").asRuntimeException());
            return;
        }
        // Every matched class is checked with an exact, case-sensitive comparison before anything
        // is written.
        for (JsonElement fields : classFields) {
            for (JsonElement field : fields.getAsJsonArray()) {
                if (request.getFieldName().equals(field.getAsJsonObject().get("name").getAsString())) {
                    responseObserver.onError(Status.ALREADY_EXISTS.withDescription("Field " + request.getFieldName() + " exists").asRuntimeException());
                    return;
                }
            }
        }
        int sqlType;
        try {
            // The type must be a JDBCType constant name: VARCHAR yields 12, while varchar or an
            // unknown name throws and becomes INVALID_ARGUMENT.
            sqlType = JDBCType.valueOf(request.getFieldType()).getVendorTypeNumber();
        } catch (IllegalArgumentException exception) {
            responseObserver.onError(Status.INVALID_ARGUMENT.withDescription("Unknown type " + request.getFieldType()).asRuntimeException());
            return;
        }

        // A fresh entity manager is created for each call and closed in the finally block.
        EntityManager entityManager = BriletixConfiguration.getBean("briletixEntityManagerFactory", EntityManagerFactory.class).createEntityManager();
        try {
            entityManager.getTransaction().begin();
            List<DiagramTable> diagramTables = entityManager.createQuery(
                            "SELECT t FROM DiagramTable t WHERE t.entityName = :entityName AND t.schema.schemaGroup.name = :namespace", DiagramTable.class)
                    .setParameter("entityName", request.getClassName())
                    .setParameter("namespace", request.getNamespace())
                    .getResultList();
            if (diagramTables.isEmpty()) {
                responseObserver.onError(Status.NOT_FOUND.withDescription("No table of " + request.getClassName() + " in " + request.getNamespace()).asRuntimeException());
                // Returning here leaves the begun transaction active, so the finally block rolls
                // it back.
                return;
            }
            // When several tables match, only the first one returned gets the column.
            DiagramTable diagramTable = diagramTables.get(0);
            DiagramColumn diagramColumn = new DiagramColumn();
            diagramColumn.setId(UUID.randomUUID().toString());
            diagramColumn.setPropertyName(request.getFieldName());
            diagramColumn.setColumnName(request.getFieldName());
            diagramColumn.setSqlType(sqlType);
            diagramColumn.setSize(0);
            diagramColumn.setDecimals(0);
            // The position is the column count before adding, so a table with three columns gives
            // the new one position 3.
            diagramColumn.setPosition(diagramTable.getColumns().size());
            diagramColumn.setTable(diagramTable);
            // Adding the column to the table's collection as well as setting its table keeps both
            // sides of the association consistent in memory.
            diagramTable.getColumns().add(diagramColumn);
            entityManager.persist(diagramColumn);
            entityManager.getTransaction().commit();
        } finally {
            // The transaction is still active only if commit was not reached, either after an
            // early return or an exception.
            if (entityManager.getTransaction().isActive())
                entityManager.getTransaction().rollback();
            entityManager.close();
        }
        // Reached only after a successful commit.
        responseObserver.onNext(AddCustomFieldResponse.newBuilder().build());
        responseObserver.onCompleted();
    }

}
