/*
 * Declares a single parse operation that turns an argument array into a Commons CLI CommandLine
 * for the given Options, failing with ParseException.
 */
package cli.parser;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.ParseException;

public interface CommandLineParser {

    public CommandLine parse(Options options, String[] arguments, boolean stopAtNonOption)
        throws ParseException;
}
