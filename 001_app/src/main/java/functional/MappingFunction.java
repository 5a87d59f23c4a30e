/*
 * Adapts a UnaryFunction to the Mapper interface: apply passes the value to the wrapped function
 * and casts the result to StreamSource, throwing ClassCastException if it is not one.
 */
package functional;

import functions.UnaryFunction;

import operators.Mapper;

import streams.StreamSource;

public final class MappingFunction implements Mapper {
    public final UnaryFunction mapper;

    /**
     * Maps the value with the wrapped function.
     */
    @Override
    public final Object apply(Object value) {
        UnaryFunction mapper = this.mapper;
        return (StreamSource) mapper.invoke(value);
    }

    public MappingFunction(Mappers.SourceMapper mapper) {
        this.mapper = mapper;
    }
}
