/*
 * Persistent model of one foreign key in a diagram table, with its name, delete and update
 * actions, owning and referenced tables, and two positioned child lists of key column entries and
 * reference entries. Builder gathers values and children, with the id defaulting to a random UUID.
 * build creates the entity, points every child's foreignKey back at it, then copies the fields
 * across. The owning table is left unset here and is filled when a DiagramTable.Builder holding
 * this key is built.
 */
package briletix.framework.customization.diagram.model;

import java.util.Collection;
import java.util.HashSet;
import java.util.UUID;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "BRILETIX_FOREIGN_KEY")
public class DiagramForeignKey {

    /**
     * By default this is a random UUID string, whose 36 characters fit the column length exactly.
     */
    @Id
    @Column(name = "foreign_key_id", length = 36)
    private String id;

    @Column(name = "name")
    private String name;

    /**
     * Stored by enum constant name, not ordinal, so renaming a DiagramForeignKeyAction constant
     * leaves older rows with a name that no constant matches.
     */
    @Column(name = "delete_action")
    @Enumerated(EnumType.STRING)
    private DiagramForeignKeyAction deleteAction;

    @Column(name = "update_action")
    @Enumerated(EnumType.STRING)
    private DiagramForeignKeyAction updateAction;

    /**
     * This class's Builder never sets this link; DiagramTable.Builder.build assigns it to each key
     * added through addForeignKey.
     */
    @ManyToOne
    @JoinColumn(name = "table_id", referencedColumnName = "table_id")
    private DiagramTable table;

    /**
     * Both table links join on BRILETIX_TABLE's table_id. table is the table that owns the key, and
     * referencedTable is the table it points at.
     */
    @ManyToOne
    @JoinColumn(name = "referenced_table_id", referencedColumnName = "table_id")
    private DiagramTable referencedTable;

    /**
     * Inverse side of DiagramForeignKeyColumn.foreignKey, so the join column is written from each
     * child's field. Only persist cascades, so merging or removing the key does not reach its
     * children.
     */
    @OneToMany(mappedBy = "foreignKey", cascade = CascadeType.PERSIST)
    private Collection<DiagramForeignKeyColumn> columns;

    @OneToMany(mappedBy = "foreignKey", cascade = CascadeType.PERSIST)
    private Collection<DiagramForeignKeyReference> references;

    public static Builder newBuilder() {
        return new Builder();
    }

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

    public DiagramForeignKeyAction getDeleteAction() {
        return deleteAction;
    }

    public void setDeleteAction(DiagramForeignKeyAction deleteAction) {
        this.deleteAction = deleteAction;
    }

    public DiagramForeignKeyAction getUpdateAction() {
        return updateAction;
    }

    public void setUpdateAction(DiagramForeignKeyAction updateAction) {
        this.updateAction = updateAction;
    }

    public DiagramTable getTable() {
        return table;
    }

    public void setTable(DiagramTable table) {
        this.table = table;
    }

    public DiagramTable getReferencedTable() {
        return referencedTable;
    }

    public void setReferencedTable(DiagramTable referencedTable) {
        this.referencedTable = referencedTable;
    }

    public Collection<DiagramForeignKeyColumn> getColumns() {
        return columns;
    }

    public void setColumns(Collection<DiagramForeignKeyColumn> columns) {
        this.columns = columns;
    }

    public Collection<DiagramForeignKeyReference> getReferences() {
        return references;
    }

    public void setReferences(Collection<DiagramForeignKeyReference> references) {
        this.references = references;
    }

    public static final class Builder {

        private String id;
        private String name;
        private DiagramForeignKeyAction deleteAction;
        private DiagramForeignKeyAction updateAction;
        private DiagramTable referencedTable;

        /**
         * HashSet keeps no insertion order, so the position each child carries is the only record
         * of its order.
         */
        private final Collection<DiagramForeignKeyColumn> columns = new HashSet<>();
        private final Collection<DiagramForeignKeyReference> references = new HashSet<>();

        /**
         * Private, so builders come only from newBuilder; each one starts with a fresh random id
         * that setId may replace.
         */
        private Builder() {
            id = UUID.randomUUID().toString();
        }

        public DiagramForeignKey.Builder setId(String id) {
            this.id = id;
            return this;
        }

        public DiagramForeignKey.Builder setName(String name) {
            this.name = name;
            return this;
        }

        public DiagramForeignKey.Builder setDeleteAction(DiagramForeignKeyAction deleteAction) {
            this.deleteAction = deleteAction;
            return this;
        }

        public DiagramForeignKey.Builder setUpdateAction(DiagramForeignKeyAction updateAction) {
            this.updateAction = updateAction;
            return this;
        }

        public DiagramForeignKey.Builder setReferencedTable(DiagramTable referencedTable) {
            this.referencedTable = referencedTable;
            return this;
        }

        /**
         * Gives a child with no position the count of children already held, so three unpositioned
         * adds get 0, 1 and 2. A child that already has a position keeps it, even if another child
         * has the same one.
         */
        public Builder addColumn(DiagramForeignKeyColumn column) {
            if (column.getPosition() == null) {
                column.setPosition(columns.size());
            }

            columns.add(column);
            return this;
        }

        public Builder addReference(DiagramForeignKeyReference reference) {
            if (reference.getPosition() == null) {
                reference.setPosition(references.size());
            }

            references.add(reference);
            return this;
        }

        public DiagramForeignKey build() {
            DiagramForeignKey diagramForeignKey = new DiagramForeignKey();

            // Back-references are set before the children are handed over, because each child owns
            // the foreign_key_id join column and is declared optional = false.
            columns.forEach(column -> {
                column.setForeignKey(diagramForeignKey);
            });

            references.forEach(reference -> {
                reference.setForeignKey(diagramForeignKey);
            });

            diagramForeignKey.setId(id);
            diagramForeignKey.setName(name);
            diagramForeignKey.setDeleteAction(deleteAction);
            diagramForeignKey.setUpdateAction(updateAction);
            diagramForeignKey.setReferencedTable(referencedTable);
            // The entity gets the builder's own sets, not copies, so children added to this
            // builder after build also appear in the built key, and a second build re-points every
            // child to the newer key.
            diagramForeignKey.setColumns(columns);
            diagramForeignKey.setReferences(references);

            return diagramForeignKey;
        }
    }
}
