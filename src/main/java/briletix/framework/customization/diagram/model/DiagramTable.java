/*
 * Persistent model of one diagram table: its schema, table and entity names, columns, optional
 * primary key, unique keys and foreign keys. Builder collects the children. build creates the
 * table, points each child's table field at it, then copies its own values. Persisting the table
 * cascades persist to all four child kinds.
 */
package briletix.framework.customization.diagram.model;

import java.util.Collection;
import java.util.HashSet;
import java.util.UUID;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Table;

@Entity
@Table(name = "BRILETIX_TABLE")
public class DiagramTable {

    @Id
    @Column(name = "table_id", length = 36)
    private String id;

    /**
     * The Builder leaves this null; set it with setSchema.
     */
    @ManyToOne
    @JoinColumn(name = "schema_id", referencedColumnName = "schema_id")
    private DiagramSchema schema;

    @Column(name = "table_name")
    private String tableName;

    @Column(name = "entity_name")
    private String entityName;

    /**
     * Each child association is mapped by a table field on the child, so the join column is
     * written from the child side; build sets those fields, and only persist cascades.
     */
    @OneToMany(mappedBy = "table", cascade = CascadeType.PERSIST)
    private Collection<DiagramColumn> columns;

    /**
     * One-to-one inverse side: DiagramPrimaryKey holds the join, so setting only this field does
     * not link the two in the database.
     */
    @OneToOne(mappedBy = "table", cascade = CascadeType.PERSIST)
    private DiagramPrimaryKey primaryKey;

    @OneToMany(mappedBy = "table", cascade = CascadeType.PERSIST)
    private Collection<DiagramUniqueKey> uniqueKeys;

    @OneToMany(mappedBy = "table", cascade = CascadeType.PERSIST)
    private Collection<DiagramForeignKey> foreignKeys;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public DiagramSchema getSchema() {
        return schema;
    }

    public void setSchema(DiagramSchema schema) {
        this.schema = schema;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public Collection<DiagramColumn> getColumns() {
        return columns;
    }

    public void setColumns(Collection<DiagramColumn> columns) {
        this.columns = columns;
    }

    public DiagramPrimaryKey getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(DiagramPrimaryKey primaryKey) {
        this.primaryKey = primaryKey;
    }

    public Collection<DiagramUniqueKey> getUniqueKeys() {
        return uniqueKeys;
    }

    public void setUniqueKeys(Collection<DiagramUniqueKey> uniqueKeys) {
        this.uniqueKeys = uniqueKeys;
    }

    public Collection<DiagramForeignKey> getForeignKeys() {
        return foreignKeys;
    }

    public void setForeignKeys(Collection<DiagramForeignKey> foreignKeys) {
        this.foreignKeys = foreignKeys;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {

        private String id;
        private String tableName;
        private String entityName;
        private DiagramPrimaryKey primaryKey;

        /**
         * HashSets keep no order, so column order survives only through each column's position.
         */
        private final Collection<DiagramColumn> columns = new HashSet<>();
        private final Collection<DiagramUniqueKey> uniqueKeys = new HashSet<>();
        private final Collection<DiagramForeignKey> foreignKeys = new HashSet<>();

        private Builder() {
            this.id = UUID.randomUUID().toString();
        }

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setTableName(String tableName) {
            this.tableName = tableName;
            return this;
        }

        public Builder setEntityName(String entityName) {
            this.entityName = entityName;
            return this;
        }

        /**
         * A column with no position gets the count already added, so the first three unpositioned
         * columns get 0, 1 and 2; explicit positions are kept as given.
         */
        public Builder addColumn(DiagramColumn column) {
            if (column.getPosition() == null) {
                column.setPosition(columns.size());
            }

            columns.add(column);
            return this;
        }

        public Builder setPrimaryKey(DiagramPrimaryKey primaryKey) {
            this.primaryKey = primaryKey;
            return this;
        }

        /**
         * Unlike addColumn, neither this nor addForeignKey assigns positions; neither key type has
         * one.
         */
        public Builder addUniqueKey(DiagramUniqueKey uniqueKey) {
            uniqueKeys.add(uniqueKey);
            return this;
        }

        public Builder addForeignKey(DiagramForeignKey foreignKey) {
            foreignKeys.add(foreignKey);
            return this;
        }

        public DiagramTable build() {
            DiagramTable diagramTable = new DiagramTable();

            // The primary key is optional; a table built without one keeps a null primaryKey.
            if (primaryKey != null) {
                primaryKey.setTable(diagramTable);
            }

            // Back-references go in first because the children own the table_id join column.
            // DiagramForeignKey.Builder leaves table unset, so this is where foreign keys get
            // their owning table.
            columns.forEach(column -> {
                column.setTable(diagramTable);
            });

            uniqueKeys.forEach(uniqueKey -> {
                uniqueKey.setTable(diagramTable);
            });

            foreignKeys.forEach(foreignKey -> {
                foreignKey.setTable(diagramTable);
            });

            diagramTable.setId(id);
            diagramTable.setTableName(tableName);
            diagramTable.setEntityName(entityName);
            // The built table shares the builder's sets, so later add calls on this builder also
            // change the built table's collections.
            diagramTable.setColumns(columns);
            diagramTable.setPrimaryKey(primaryKey);
            diagramTable.setUniqueKeys(uniqueKeys);
            diagramTable.setForeignKeys(foreignKeys);

            return diagramTable;
        }
    }
}
