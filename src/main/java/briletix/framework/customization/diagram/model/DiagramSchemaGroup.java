/*
 * Root of the diagram store, one row of BRILETIX_SCHEMA_GROUP. Persisting a group cascades down to
 * its schemas and from them to their tables.
 */
package briletix.framework.customization.diagram.model;

import java.util.Collection;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * A group of schemas. Its name is the namespace of the entities mapped from its tables.
 */
@Entity
@Table(name = "BRILETIX_SCHEMA_GROUP")
public class DiagramSchemaGroup {

    @Id
    @Column(name = "schema_group_id", length = 36)
    private String id;

    /**
     * Matched by name: the store test queries the group named store, and a context started with a
     * namespace maps the group of that name.
     */
    @Column(name = "name")
    private String name;

    /**
     * Inverse side of the schemas' group link, cascading PERSIST only.
     */
    @OneToMany(mappedBy = "schemaGroup", cascade = CascadeType.PERSIST)
    private Collection<DiagramSchema> schemas;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Collection<DiagramSchema> getSchemas() {
        return schemas;
    }

    public void setSchemas(Collection<DiagramSchema> schemas) {
        this.schemas = schemas;
    }
}
