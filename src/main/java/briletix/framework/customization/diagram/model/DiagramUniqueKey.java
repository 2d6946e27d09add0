/*
 * Persistent model of one unique key on a diagram table, with a name and a set of positioned
 * column entries. Builder gathers the entries. build creates the key, points each entry's
 * uniqueKey at it and hands over the builder's own set. The table is filled later by
 * DiagramTable.Builder.build.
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
import javax.persistence.Table;

@Entity
@Table(name = "BRILETIX_UNIQUE_KEY")
public class DiagramUniqueKey {

    @Id
    @Column(name = "unique_key_id", length = 36)
    private String id;

    /**
     * Non-optional, so a key built on its own cannot be persisted until a table is set.
     */
    @ManyToOne(optional = false)
    @JoinColumn(name = "table_id", referencedColumnName = "table_id")
    private DiagramTable table;

    @Column(name = "name")
    private String name;

    /**
     * Persisting the key persists its entries; other operations do not cascade.
     */
    @OneToMany(mappedBy = "uniqueKey", cascade = CascadeType.PERSIST)
    private Collection<DiagramUniqueKeyColumn> uniqueColumns;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public DiagramTable getTable() {
        return table;
    }

    public void setTable(DiagramTable table) {
        this.table = table;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Collection<DiagramUniqueKeyColumn> getUniqueColumns() {
        return uniqueColumns;
    }

    public void setUniqueColumns(Collection<DiagramUniqueKeyColumn> uniqueColumns) {
        this.uniqueColumns = uniqueColumns;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {

        private String id;
        private String name;
        private final Collection<DiagramUniqueKeyColumn> uniqueColumns = new HashSet<>();

        private Builder() {
            id = UUID.randomUUID().toString();
        }

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        /**
         * Here a position of 0 counts as unset, as does null, and is replaced by the number of
         * entries already held. An entry added with position 0 after two others therefore gets 2,
         * while the first entry added keeps 0.
         */
        public Builder addUniqueColumn(DiagramUniqueKeyColumn uniqueColumn) {
            if (uniqueColumn.getPosition() == null || uniqueColumn.getPosition() == 0) {
                uniqueColumn.setPosition(uniqueColumns.size());
            }

            uniqueColumns.add(uniqueColumn);
            return this;
        }

        public DiagramUniqueKey build() {
            DiagramUniqueKey diagramUniqueKey = new DiagramUniqueKey();

            // Sets the owning side before the set is handed over, since uniqueKey on each entry is
            // non-optional.
            uniqueColumns.forEach(uniqueColumn -> {
                uniqueColumn.setUniqueKey(diagramUniqueKey);
            });

            diagramUniqueKey.setId(id);
            diagramUniqueKey.setName(name);
            diagramUniqueKey.setUniqueColumns(uniqueColumns);

            return diagramUniqueKey;
        }
    }
}
