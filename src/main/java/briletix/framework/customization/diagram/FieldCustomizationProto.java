/*
 * Builds, once at class load, the protobuf file descriptor for the customization messages and
 * service from serialized descriptor data. It then derives a message descriptor and a reflection
 * field-accessor table for each of six messages. The static block first parses the data and
 * captures the root through the assigner callback, and only after that indexes into the root's
 * message types, so every later step depends on that assignment having run. getDescriptor exposes
 * the root to other code, such as the gRPC service's descriptor suppliers, and the package-private
 * fields hold the per-message results.
 */
package briletix.framework.customization.diagram;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;

public final class FieldCustomizationProto {
    private FieldCustomizationProto() {
    }

    /**
     * Registers nothing, so the registry passed in is left unchanged.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * The cast selects the Lite overload instead of this one; without it the call would resolve to
     * this same method and recurse until the stack overflows.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    /**
     * Each descriptor and table pair is assigned exactly once in the static block below, and is
     * package-private so other classes in this package can read it without going through
     * getDescriptor.
     */
    static final Descriptors.Descriptor internal_static_IsEntityCustomizableRequest_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable
            internal_static_IsEntityCustomizableRequest_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_IsEntityCustomizableResponse_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable
            internal_static_IsEntityCustomizableResponse_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_GetDiagramContentRequest_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable
            internal_static_GetDiagramContentRequest_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_GetDiagramResponse_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable
            internal_static_GetDiagramResponse_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_AddCustomFieldRequest_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable
            internal_static_AddCustomFieldRequest_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_AddCustomFieldResponse_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable
            internal_static_AddCustomFieldResponse_fieldAccessorTable;

    /**
     * Class initialization finishes before any outside call can reach this method, so outside
     * callers get the root stored by the assigner.
     */
    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Not final because it is written from inside the anonymous assigner's method rather than
     * directly in the static block, and Java forbids that for a static final field.
     */
    private static Descriptors.FileDescriptor descriptor;

    static {
        // The concatenated literals are parsed as one serialized descriptor, so the split points
        // carry no meaning and the content must stay consistent with the indices and names used
        // below.
        String[] descriptorData = {
                "\n\032customization_fields.proto\"0\n\033IsEntity" +
                        "CustomizableRequest\022\021\n\tclassName\030\001 \001(\t" +
                        "\"6\n\034IsEntityCustomizableResponse\022\026\n\016isCu" +
                        "stomizable\030\001 \001(\010\"A\n\030GetDiagramContentRe" +
                        "quest\022\024\n\014resourceName\030\001 \001(\t\022\017\n\007charset\030" +
                        "\002 \001(\t\"%\n\022GetDiagramResponse\022\017\n\007content\030\001" +
                        " \001(\t\"u\n\025AddCustomFieldRequest\022\021\n\tnamespa" +
                        "ce\030\001 \001(\t\022\021\n\tclassName\030\002 \001(\t\022\021\n\tfieldNam" +
                        "e\030\003 \001(\t\022\021\n\tfieldType\030\004 \001(\t\022\020\n\010document\030" +
                        "\005 \001(\t\"\030\n\026AddCustomFieldResponse2\376\001\n\031Field" +
                        "CustomizationService\022U\n\024IsEntityCustomiz" +
                        "able\022\034.IsEntityCustomizableRequest\032\035.IsE" +
                        "ntityCustomizableResponse\"\000\022E\n\021GetDiagra" +
                        "mContent\022\031.GetDiagramContentRequest\032\023.Ge" +
                        "tDiagramResponse\"\000\022C\n\016AddCustomField\022\026.A" +
                        "ddCustomFieldRequest\032\027.AddCustomFieldRes" +
                        "ponse\"\000BE\n(briletix.framework.customizati" +
                        "on.diagramB\027FieldCustomizationProtoP\001b\006pr" +
                        "oto3"
        };
        // The builder hands the built root to this callback; storing it here is what makes
        // getDescriptor usable in the lines that follow, and returning null tells the builder
        // there is no extension registry to apply.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root) {
                        descriptor = root;
                        return null;
                    }
                };
        // The empty array means the file is built with no dependency descriptors; the builder
        // invokes the assigner before this call returns.
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[]{
                        }, assigner);
        // Indices 0 to 5 follow the order in which the messages appear in the serialized data, so
        // reordering those messages would bind each field below to the wrong type.
        internal_static_IsEntityCustomizableRequest_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // The strings are the camel-case field names the accessor table uses to find reflective
        // accessors, one per field of that message in field order; for example index 2 gets
        // ResourceName and Charset.
        internal_static_IsEntityCustomizableRequest_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_IsEntityCustomizableRequest_descriptor,
                new String[]{"ClassName",});
        internal_static_IsEntityCustomizableResponse_descriptor =
                getDescriptor().getMessageTypes().get(1);
        internal_static_IsEntityCustomizableResponse_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_IsEntityCustomizableResponse_descriptor,
                new String[]{"IsCustomizable",});
        internal_static_GetDiagramContentRequest_descriptor =
                getDescriptor().getMessageTypes().get(2);
        internal_static_GetDiagramContentRequest_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_GetDiagramContentRequest_descriptor,
                new String[]{"ResourceName", "Charset",});
        internal_static_GetDiagramResponse_descriptor =
                getDescriptor().getMessageTypes().get(3);
        internal_static_GetDiagramResponse_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_GetDiagramResponse_descriptor,
                new String[]{"Content",});
        internal_static_AddCustomFieldRequest_descriptor =
                getDescriptor().getMessageTypes().get(4);
        internal_static_AddCustomFieldRequest_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_AddCustomFieldRequest_descriptor,
                new String[]{"Namespace", "ClassName", "FieldName", "FieldType", "Document",});
        internal_static_AddCustomFieldResponse_descriptor =
                getDescriptor().getMessageTypes().get(5);
        // The list is empty because this response message has no fields.
        internal_static_AddCustomFieldResponse_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_AddCustomFieldResponse_descriptor,
                new String[]{});
    }
}
